/*
 * Points-mall goods list: each row shows name, price in points, icon and a state line. A row
 * notified with the "updateView" payload redraws only its state line through bindState; any other
 * change rebinds the whole row. refreshGoods rebinds every row whose goods id matches.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IntegralGoodsInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

/**
 * 积分商城商品：价格、库存，未开抢的显示倒计时（"updateView" 局部刷新）
 */
public class IntegralMallListAdapter extends BaseRecyclerAdapter<IntegralGoodsInfo, IntegralMallListAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_integral_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IntegralGoodsInfo item = getItem(position);
        holder.tvName.setText(item.getName());
        holder.tvPrice.setText(item.getPrice() + "积分");
        Glide.with(holder.ivIcon).load(item.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.ivIcon);
        bindState(holder, item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An "updateView" payload, e.g. a countdown tick, redraws just the state and leaves name,
        // price and icon as they are; an empty payload list falls through to the full bind.
        if (payloads.contains("updateView")) {
            bindState(holder, getItem(position));
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /** Redraws the goods whose countdown has just reached 0, so it shows as open. */
    public void refreshGoods(String goodsId) {
        for (int i = 0; i < getItemCount(); i++) {
            // Ids are compared as strings, so goodsId must be the decimal text of the id and must
            // not be null; every matching row is redrawn.
            if (goodsId.equals(String.valueOf(getItem(i).getGoodsId()))) {
                notifyItemChanged(i);
            }
        }
    }

    private static void bindState(ViewHolder holder, IntegralGoodsInfo item) {
        // Remaining time is read as seconds until the goods open.
        long s = item.getRemaining();
        // Positive time shows a countdown, e.g. 3725 gives 3725/3600=1, 3725/60%60=2, 3725%60=5,
        // so "01:02:05后开抢"; negative means not exchangeable; zero shows the stock left, or sold
        // out when stock is 0 or less.
        holder.tvState.setText(s > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d后开抢", s / 3600, s / 60 % 60, s % 60)
                : s < 0 ? "暂不可兑换" : item.getStock() > 0 ? "剩余" + item.getStock() + "件" : "已兑完");
    }

    /**
     * Holds the row's four views, looked up once from app_item_integral_goods.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final TextView tvName;
        public final TextView tvPrice;
        public final TextView tvState;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvState = itemView.findViewById(R.id.tv_state);
        }
    }
}
