/*
 * List of goods for sale: each row shows title, game, server, role, price and icon on the
 * app_item_goods layout. The ViewHolder here also holds status and action views that this class
 * leaves untouched; GoodsItemAdapter and its subclasses reuse it. When editable is false the base
 * class's binding is skipped for every row.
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
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import price.PriceUtils;

/**
 * 出售角色列表：游戏、区服、角色名和价格
 */
public class FleaMarketListAdapter extends BaseRecyclerAdapter<GoodsInfo, FleaMarketListAdapter.ViewHolder> {

    private final int goodsType;
    /**
     * Starts true, so rows go through the base binding unless setEditable(false) is called.
     */
    private boolean editable = true;

    /** goodsType: the type of the goods listed, handed on when a row opens its purchase. */
    public FleaMarketListAdapter(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsType() {
        return goodsType;
    }

    /** false: the rows only show the goods and do not open anything. */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Skipping super is the only effect of editable; title, info, price and icon are filled
        // either way.
        if (editable) {
            super.onBindViewHolder(holder, position);
        }
        GoodsInfo item = getItem(position);
        holder.tvTitle.setText(item.getTitle());
        // The three parts are joined with " · ", e.g. game, server and role give "A · S1 · Hero";
        // a null part prints as "null".
        holder.tvInfo.setText(item.getAppName() + " · " + item.getServerName() + " · " + item.getRoleName());
        holder.tvPrice.setText("￥" + PriceUtils.formatPrice(item.getPrice()));
        Glide.with(holder.ivIcon).load(item.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.ivIcon);
    }

    /**
     * Shared holder for the app_item_goods row; tvStatus and tvAction are looked up here, and
     * FleaMarketRecordListAdapter is the one that fills tvStatus.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final TextView tvTitle;
        public final TextView tvInfo;
        public final TextView tvPrice;
        public final TextView tvStatus;
        public final TextView tvAction;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvAction = itemView.findViewById(R.id.tv_action);
        }
    }
}
