/*
 * Shows an invite ranking as rows of rank, nickname, invite count and coins earned.
 * onCreateViewHolder inflates app_item_ranking into a ViewHolder that looks up its four text views
 * once. onBindViewHolder runs the base adapter's binding first, then fills those views from the
 * item at the row's position. RechargeRankingsListAdapter reuses the same layout and holder.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.InviteRankInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 邀请排行榜：名次、邀请人、邀请人数和获得的金币
 */
public class InviteRankingsListAdapter extends BaseRecyclerAdapter<InviteRankInfo, InviteRankingsListAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        InviteRankInfo item = getItem(position);
        // The rank is the list position plus one, so the data must arrive already ordered; the
        // item at position 0 shows 1.
        holder.tvRank.setText(String.valueOf(position + 1));
        holder.tvName.setText(item.getNickname());
        holder.tvDesc.setText("邀请" + item.getCount() + "人");
        holder.tvValue.setText(String.valueOf(item.getGoCoin()));
    }

    /**
     * Shared with RechargeRankingsListAdapter, which binds the same four views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvRank;
        public final TextView tvName;
        public final TextView tvDesc;
        public final TextView tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tv_rank);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }
}
