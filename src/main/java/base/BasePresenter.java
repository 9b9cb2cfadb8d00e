package base;

import util.BusRegistry;
import util.ToastUtils;

/**
 * MVP 基础 Presenter：持有页面 view
 */
public class BasePresenter<V> implements BusRegistry.BusListener {

    public V view;

    public BasePresenter() {
    }

    public BasePresenter(V view) {
        this.view = view;
    }

    /** Called by the owning screen each time it starts. */
    public void onStart() {
    }

    /** Called by the owning screen each time it resumes. */
    public void onResume() {
    }

    /** Receives the bus posts of the names registered with BusRegistry.register(this, name). */
    @Override
    public void onBusCall(String name, Object... args) {
    }

    /** Shows the message in a toast; an empty one shows nothing. */
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /** Called by the owning screen when it is destroyed. */
    public void onRelease() {
    }
}
