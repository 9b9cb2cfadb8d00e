/*
 * Binds ranked game rows: the base adapter fills the shared game fields from the
 * app_item_rank_game layout, then each row gets its rank number, shown or hidden for the whole
 * list by the flag given at construction.
 */
package com.brivivia.android.ui2.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;

/**
 * 排行榜游戏列表：名次、图标、名称和简介
 */
public class RankTabGameListAdapter extends BaseGameInfoListAdapter {
    public final boolean showRank;

    public RankTabGameListAdapter(boolean showRank, RecyclerView recyclerView) {
        super(recyclerView, R.layout.app_item_rank_game);
        this.showRank = showRank;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView rank = holder.itemView.findViewById(R.id.tv_rank);
        rank.setVisibility(showRank ? View.VISIBLE : View.GONE);
        // Rank is the adapter position plus one, so position 0 shows "1"; the text is set even
        // while the view is hidden.
        rank.setText(String.valueOf(position + 1));
    }
}
