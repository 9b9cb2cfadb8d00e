package widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.brivivia.android.R;

/**
 * 页面状态视图：在目标视图上方显示加载中或加载失败
 */
public class LoadingStateView {

    private final View target;
    private FrameLayout stateLayout;
    private ProgressBar progressBar;
    private TextView textView;
    private View emptyView;
    private int backgroundColor = Color.WHITE;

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

    /** Shows the given empty view on the cover, in place of the loading and failure texts. */
    public void showEmpty(View emptyView) {
        show(false, "", null);
        this.emptyView = emptyView;
        stateLayout.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The colour of the cover (white unless set). */
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        if (stateLayout != null) {
            stateLayout.setBackgroundColor(color);
        }
    }

    /** Removes the cover, so the target shows again. */
    public void showContent() {
        if (stateLayout != null) {
            stateLayout.setVisibility(View.GONE);
        }
    }

    private void show(boolean loading, String text, View.OnClickListener onClick) {
        ensureStateLayout();
        if (emptyView != null) {
            stateLayout.removeView(emptyView);
            emptyView = null;
        }
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        textView.setText(text);
        textView.setOnClickListener(onClick);
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.bringToFront();
    }

    /**
     * Builds a page's empty (or failed) view: a message, moved down by marginTop, and with a retry
     * listener a tap on it retries. Type 1 is empty, type 2 failed (its message says to retry).
     */
    public static class ViewBuilder {
        private final int type;
        private View targetView;
        private String message = "";
        private int marginTop;
        private int height;
        private View.OnClickListener retry;
        private int imageRes;

        private ViewBuilder(int type) {
            this.type = type;
        }

        public static ViewBuilder create(int type) {
            return new ViewBuilder(type);
        }

        /** The view whose page shows it (for its context). */
        public ViewBuilder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public ViewBuilder setMessage(String message) {
            this.message = message == null ? "" : message;
            return this;
        }

        public ViewBuilder setMarginTop(int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        /** The view's least height in pixels (e.g. to keep the text in sight below a header). */
        public ViewBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public ViewBuilder setOnRetryClickListener(View.OnClickListener retry) {
            this.retry = retry;
            return this;
        }

        /** An image above the message, with the id R.id.iv_empty; 0 (the default) for none. */
        public ViewBuilder setImageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public View build() {
            TextView view = new TextView(targetView.getContext());
            view.setGravity(Gravity.CENTER_HORIZONTAL);
            view.setPadding(0, marginTop, 0, marginTop);
            view.setText(type == 2 && retry != null ? message + "\n点击重试" : message);
            view.setOnClickListener(retry);
            view.setMinHeight(height);
            if (imageRes == 0) {
                return view;
            }
            LinearLayout box = new LinearLayout(targetView.getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView image = new ImageView(targetView.getContext());
            image.setId(R.id.iv_empty);
            image.setImageResource(imageRes);
            box.addView(image);
            box.addView(view);
            return box;
        }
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
        // A scroll view hosts one child only, so its cover goes beside it like other views'.
        if (target instanceof FrameLayout && !(target instanceof ScrollView || target instanceof NestedScrollView)) {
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
        stateLayout.setBackgroundColor(backgroundColor);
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
