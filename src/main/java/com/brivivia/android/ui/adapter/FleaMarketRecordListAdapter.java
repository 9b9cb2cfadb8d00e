/*
 * Trade-record list on the shared goods row: each record shows its title, game and role, price,
 * icon and status text, with the status view made visible for every row.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.bumptech.glide.Glide;

import price.PriceUtils;

/**
 * 交易记录列表：所购角色、实付金额和订单状态
 */
public class FleaMarketRecordListAdapter extends GoodsItemAdapter<GoodsInfo> {

    private final int type;

    /** type 1: flea-market records, whose amount is what was paid. */
    public FleaMarketRecordListAdapter(int type) {
        this.type = type;
    }

    @Override
    protected void bind(FleaMarketListAdapter.ViewHolder holder, GoodsInfo item) {
        holder.tvTitle.setText(item.getTitle());
        holder.tvInfo.setText(item.getAppName() + " · " + item.getRoleName());
        // Only type 1 labels the price as paid, e.g. "实付 ￥" before the formatted price; any other
        // type shows just "￥".
        holder.tvPrice.setText((type == 1 ? "实付 ￥" : "￥") + PriceUtils.formatPrice(item.getPrice()));
        holder.tvStatus.setVisibility(View.VISIBLE);
        holder.tvStatus.setText(item.getStatusDesc());
        Glide.with(holder.ivIcon).load(item.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.ivIcon);
    }
}
