package widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 页面状态视图：在目标视图上方显示加载中或加载失败
 */
public class LoadingStateView {

    private final View target;
    private FrameLayout stateLayout;
    private ProgressBar progressBar;
    private TextView textView;

    /** target: the view the states cover. */
    public LoadingStateView(View target) {
        this.target = target;
    }

    public void showLoading() {
        show(true, "加载中...", null);
    }

    /** Shows the failure text; a tap on it calls retry. */
    public void showError(View.OnClickListener retry) {
        show(false, "加载失败，点击重试", retry);
    }

    /** Removes the cover, so the target shows again. */
    public void showContent() {
        if (stateLayout != null) {
            stateLayout.setVisibility(View.GONE);
        }
    }

    private void show(boolean loading, String text, View.OnClickListener onClick) {
        ensureStateLayout();
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        textView.setText(text);
        textView.setOnClickListener(onClick);
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.bringToFront();
    }

    /**
     * The cover is an opaque, click-absorbing layer. A FrameLayout target holds it as its top
     * child; any other target is first wrapped in a FrameLayout that takes its place and layout
     * parameters in the parent.
     */
    private void ensureStateLayout() {
        if (stateLayout != null) {
            return;
        }
        Context context = target.getContext();
        FrameLayout host;
        if (target instanceof FrameLayout) {
            host = (FrameLayout) target;
        } else {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            host = new FrameLayout(context);
            host.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(host, index, params);
        }
        stateLayout = new FrameLayout(context);
        stateLayout.setBackgroundColor(Color.WHITE);
        stateLayout.setClickable(true);
        progressBar = new ProgressBar(context);
        stateLayout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        textParams.topMargin = (int) (56 * context.getResources().getDisplayMetrics().density);
        stateLayout.addView(textView, textParams);
        host.addView(stateLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
