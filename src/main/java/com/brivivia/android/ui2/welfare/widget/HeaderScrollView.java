package com.brivivia.android.ui2.welfare.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * 头部下的滚动区：聚焦的子项滚入时不被上方覆盖的标题栏挡住
 */
public class HeaderScrollView extends NestedScrollView {
    private int viewVisibleRawTop;
    private int headViewHeight;

    public HeaderScrollView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The screen y where the scroll area starts to be visible. */
    public void setViewVisibleRawTop(int rawTop) {
        viewVisibleRawTop = rawTop;
    }

    /** The height of the bar laid over the top of the visible area. */
    public void setHeadViewHeight(int height) {
        headViewHeight = height;
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        // The part of this view hidden under the bar: where the bar ends, less where this view starts.
        int covered = Math.max(0, viewVisibleRawTop + headViewHeight - loc[1]);
        Rect shifted = new Rect(rect);
        shifted.top -= covered;
        return super.computeScrollDeltaToGetChildRectOnScreen(shifted);
    }
}
