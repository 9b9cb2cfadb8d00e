/*
 * A NestedScrollView subclass with no behaviour of its own. It exists so its ScrollListener type
 * can be handed straight to setOnScrollChangeListener.
 */
package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 可监听滚动的NestedScrollView
 */
public class CanListenScrollNestedScrollView extends NestedScrollView {

    /**
     * Only the two-argument constructor is provided, so this view can be inflated from XML.
     */
    public CanListenScrollNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same callback as NestedScrollView's, so setOnScrollChangeListener takes it directly.
     */
    public interface ScrollListener extends NestedScrollView.OnScrollChangeListener {
    }
}
