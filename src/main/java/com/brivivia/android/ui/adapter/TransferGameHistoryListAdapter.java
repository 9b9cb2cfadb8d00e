package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TransferGameHistoryInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 转游记录列表：转出游戏到转入游戏和审核状态
 */
public class TransferGameHistoryListAdapter extends BaseRecyclerAdapter<TransferGameHistoryInfo, FleaMarketListAdapter.ViewHolder> {

    @NonNull
    @Override
    public FleaMarketListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FleaMarketListAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FleaMarketListAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TransferGameHistoryInfo item = getItem(position);
        holder.tvTitle.setText(item.getOutAppName() + " → " + item.getAppName());
        holder.tvStatus.setVisibility(View.VISIBLE);
        holder.tvStatus.setText(item.getStatusDesc());
    }
}
