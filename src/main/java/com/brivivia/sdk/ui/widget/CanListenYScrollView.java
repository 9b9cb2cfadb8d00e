/*
 * A ScrollView that forwards each vertical scroll change to one optional listener, passing the new
 * top offset in pixels.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听纵向滚动距离的 ScrollView
 */
public class CanListenYScrollView extends ScrollView {
    private OnScrollListener listener;

    public interface OnScrollListener {
        /** The content scrolled; lastScrollY is how far from the top, in pixels. */
        void onScrolled(int lastScrollY);
    }

    public CanListenYScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Runs after the superclass handles the change; only t is passed, so the horizontal
            // offset and the previous value are dropped.
            listener.onScrolled(t);
        }
    }
}
