/*
 * Shows a recharge ranking with the same row layout and holder as the invite ranking. Each row
 * shows a rank taken from the position, the nickname and a VIP level in the value column.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;

/**
 * 充值排行榜：名次、用户和 VIP 等级
 */
public class RechargeRankingsListAdapter extends BaseRecyclerAdapter<UserInfo, InviteRankingsListAdapter.ViewHolder> {

    @NonNull
    @Override
    public InviteRankingsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InviteRankingsListAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InviteRankingsListAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        UserInfo item = getItem(position);
        // Rank is position plus one, so the list must arrive already ordered.
        holder.tvRank.setText(String.valueOf(position + 1));
        holder.tvName.setText(item.getNickName());
        // Cleared on every bind so this column stays empty.
        holder.tvDesc.setText("");
        // A level of 3 reads VIP3; zero or below shows nothing.
        holder.tvValue.setText(item.getIsVip() > 0 ? "VIP" + item.getIsVip() : "");
    }
}
