package com.brivivia.framework.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据并分发条目点击
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Told about a tap on a row, with the row's position and item. */
    public interface ItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    /** Told about a long press on a row; true when it used the press. */
    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(int position, T item);
    }

    private final List<T> dataList = new ArrayList<>();
    private ItemClickListener<T> itemClickListener;
    private OnItemLongClickListener<T> longClickListener;

    public List<T> getDataList() {
        return dataList;
    }

    /** The item at position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public int indexOf(T item) {
        return dataList.indexOf(item);
    }

    /** The key that identifies an item (findItemByKey); none unless a subclass gives one. */
    public String getContent(T item) {
        return null;
    }

    /** The item whose key is key, or null. */
    public T findItemByKey(String key) {
        for (T item : dataList) {
            if (key != null && key.equals(getContent(item))) {
                return item;
            }
        }
        return null;
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /** Appends the items; null adds nothing. */
    public void addData(List<T> items) {
        if (items != null) {
            dataList.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setItemClickListener(ItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void setLongClickListener(OnItemLongClickListener<T> listener) {
        longClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /** Makes the row tappable; subclasses that bind their rows call super. */
    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null && position < dataList.size()) {
                itemClickListener.onItemClick(position, dataList.get(position));
            }
        });
        holder.itemView.setOnLongClickListener(v -> longClickListener != null && position < dataList.size()
                && longClickListener.onItemLongClick(position, dataList.get(position)));
    }
}
