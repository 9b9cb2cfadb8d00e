/*
 * Bottom tab bar for review mode that treats its direct children as tabs, reports taps by child
 * index and marks one child as selected.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 审核模式首页底部标签栏：子视图依次为各标签
 */
public class MockTabBar extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MockTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only children present at the time of this call get a listener; tabs added later report
     * nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            // position is copied so that each lambda keeps its own index.
            getChildAt(i).setOnClickListener(v -> listener.onItemClick(position));
        }
    }

    /** Marks the tab at position selected and the others not. */
    public void setCurrentTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
