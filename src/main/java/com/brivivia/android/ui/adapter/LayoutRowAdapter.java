/*
 * Base for lists whose every row is one layout: the subclass gives the layout id and a bind
 * method, and the adapter inflates each row and hands it its item.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 单一布局的列表：每行由同一布局填充，再由 bind 填入它的条目
 */
public abstract class LayoutRowAdapter<T> extends BaseRecyclerAdapter<T, RecyclerView.ViewHolder> {
    private final int layoutId;

    protected LayoutRowAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Fills the row with its item. */
    protected abstract void bind(View row, T item);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; subclasses
        // look up views in bind rather than keeping them in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        bind(holder.itemView, getItem(position));
    }
}
