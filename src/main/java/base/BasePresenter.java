package base;

/**
 * MVP 基础 Presenter：持有页面 view
 */
public class BasePresenter<V> {

    public V view;

    public BasePresenter() {
    }

    public BasePresenter(V view) {
        this.view = view;
    }

    /** Called by the owning screen each time it resumes. */
    public void onResume() {
    }

    /** Called by the owning screen when it is destroyed. */
    public void onRelease() {
    }
}
