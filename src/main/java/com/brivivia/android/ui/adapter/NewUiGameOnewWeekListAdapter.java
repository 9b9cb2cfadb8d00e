/*
 * Ranked game rows from RankTabGameListAdapter, built with true and the list's RecyclerView; the
 * class adds nothing else.
 */
package com.brivivia.android.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui2.home.adapter.RankTabGameListAdapter;

/**
 * 新游排行榜列表：带名次的游戏行
 */
public class NewUiGameOnewWeekListAdapter extends RankTabGameListAdapter {

    public NewUiGameOnewWeekListAdapter(RecyclerView recyclerView) {
        super(true, recyclerView);
    }
}
