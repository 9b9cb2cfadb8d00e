/*
 * Transfer records drawn in the flea-market row. The title reads "out app → in app", for example
 * "A → B", and the status view always shows the status description.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;

import com.brivivia.android.common.entity.TransferGameHistoryInfo;

/**
 * 转游记录列表：转出游戏到转入游戏和审核状态
 */
public class TransferGameHistoryListAdapter extends GoodsItemAdapter<TransferGameHistoryInfo> {

    @Override
    protected void bind(FleaMarketListAdapter.ViewHolder holder, TransferGameHistoryInfo item) {
        holder.tvTitle.setText(item.getOutAppName() + " → " + item.getAppName());
        holder.tvStatus.setVisibility(View.VISIBLE);
        holder.tvStatus.setText(item.getStatusDesc());
    }
}
