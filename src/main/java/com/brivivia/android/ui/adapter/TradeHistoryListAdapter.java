package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import app.presenter.TradeHistoryPresenter;
import price.PriceUtils;

/**
 * 出售记录列表：出售中的可撤销，已下架或已售出的可删除
 */
public class TradeHistoryListAdapter extends BaseRecyclerAdapter<GoodsInfo, FleaMarketListAdapter.ViewHolder> {

    private final TradeHistoryPresenter presenter;

    public TradeHistoryListAdapter(TradeHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    /** Drops the goods' row. */
    public void removeItem(String goodsId) {
        for (int i = 0; i < getItemCount(); i++) {
            if (TextUtils.equals(goodsId, getItem(i).getGoodsId())) {
                getDataList().remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @NonNull
    @Override
    public FleaMarketListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FleaMarketListAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FleaMarketListAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodsInfo item = getItem(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvInfo.setText(item.getAppName() + " · " + item.getRoleName());
        holder.tvPrice.setText("￥" + PriceUtils.formatPrice(item.getPrice()));
        holder.tvStatus.setVisibility(View.VISIBLE);
        holder.tvStatus.setText(item.getStatusDesc());
        // On sale (1) the sale can be taken back; off sale (0) or sold (3) the record can be deleted.
        boolean onSale = item.getStatus() == 1;
        holder.tvAction.setVisibility(item.getStatus() == 2 ? View.GONE : View.VISIBLE);
        holder.tvAction.setText(onSale ? "撤销" : "删除");
        holder.tvAction.setOnClickListener(v -> {
            if (onSale) {
                presenter.revokeSale(item.getGoodsId());
            } else {
                presenter.deleteRecord(item.getGoodsId());
            }
        });
        Glide.with(holder.ivIcon).load(item.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.ivIcon);
    }
}
