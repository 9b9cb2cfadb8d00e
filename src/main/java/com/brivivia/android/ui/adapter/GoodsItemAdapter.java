/*
 * Base for lists drawn on the app_item_goods row: it creates FleaMarketListAdapter's ViewHolder,
 * runs the base class's binding, then hands the holder and the item to the subclass's bind.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 商品样式列表的适配器基类：条目用 app_item_goods 布局，子类只填内容
 */
public abstract class GoodsItemAdapter<T> extends BaseRecyclerAdapter<T, FleaMarketListAdapter.ViewHolder> {

    @NonNull
    @Override
    public FleaMarketListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FleaMarketListAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FleaMarketListAdapter.ViewHolder holder, int position) {
        // super runs before bind, so a subclass that implements only bind still gets the base
        // class's row setup.
        super.onBindViewHolder(holder, position);
        bind(holder, getItem(position));
    }

    /** Fills the row with its item. */
    protected abstract void bind(FleaMarketListAdapter.ViewHolder holder, T item);
}
