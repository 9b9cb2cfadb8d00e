/*
 * Sale records whose action view either takes back an item on sale or deletes a record; both
 * requests go to the presenter by goods id. removeItem lets a caller drop a row by goods id and
 * then rebind the list.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.common.entity.GoodsInfo;

import app.presenter.TradeHistoryPresenter;

/**
 * 出售记录列表：出售中的可撤销，已下架或已售出的可删除
 */
public class TradeHistoryListAdapter extends FleaMarketRecordListAdapter {

    private final TradeHistoryPresenter presenter;

    public TradeHistoryListAdapter(TradeHistoryPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    /** Drops the goods' row. */
    public void removeItem(String goodsId) {
        // Stops at the first match; an unknown id changes nothing.
        for (int i = 0; i < getItemCount(); i++) {
            if (TextUtils.equals(goodsId, getItem(i).getGoodsId())) {
                getDataList().remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    protected void bind(FleaMarketListAdapter.ViewHolder holder, GoodsInfo item) {
        super.bind(holder, item);
        // On sale (1) the sale can be taken back; off sale (0) or sold (3) the record can be deleted.
        boolean onSale = item.getStatus() == 1;
        // Status 2 hides the action. Every status other than 1 shows 删除.
        holder.tvAction.setVisibility(item.getStatus() == 2 ? View.GONE : View.VISIBLE);
        holder.tvAction.setText(onSale ? "撤销" : "删除");
        // The choice between revoking and deleting uses the status captured at bind time.
        holder.tvAction.setOnClickListener(v -> {
            if (onSale) {
                presenter.revokeSale(item.getGoodsId());
            } else {
                presenter.deleteRecord(item.getGoodsId());
            }
        });
    }
}
