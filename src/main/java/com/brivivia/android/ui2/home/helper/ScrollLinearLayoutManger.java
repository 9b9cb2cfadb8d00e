/*
 * Linear layout manager whose smooth scroll stops with the target item centred in the list, rather
 * than stopping as soon as the item is in view.
 */
package com.brivivia.android.ui2.home.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑滚动时把目标项移到列表中间的布局管理器（榜单标题条）
 */
public class ScrollLinearLayoutManger extends LinearLayoutManager {

    public ScrollLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Distance from the item's centre to the box's centre. For example, box 0–1000 and
                // item 100–300 give 500 − 200 = 300, which moves the item so its centre lands at
                // 500; snapPreference is ignored.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
