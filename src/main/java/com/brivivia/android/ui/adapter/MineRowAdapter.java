/*
 * Base for simple lists whose rows show a title, a content line and a time. A subclass supplies
 * the two texts and a time in seconds for each item. onBindViewHolder formats the time and passes
 * each text through show, which hides any empty line so rows with less data close up.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 我的列表的通用行：标题、内容和时间，空的一项不显示
 */
public abstract class MineRowAdapter<T> extends BaseRecyclerAdapter<T, MineRowAdapter.ViewHolder> {

    /** The row's title and content. */
    public abstract String[] texts(T item);

    /** The row's time in seconds, 0 for none. */
    public abstract long time(T item);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_mine_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        T item = getItem(position);
        // The array must hold at least two entries, title first; a shorter array throws when index
        // 1 is read.
        String[] texts = texts(item);
        show(holder.tvTitle, texts[0]);
        show(holder.tvContent, texts[1]);
        long time = time(item);
        // Seconds become milliseconds for DateFormat. A time of zero or less passes null instead,
        // which hides the time line.
        show(holder.tvTime, time > 0 ? DateFormat.format("yyyy-MM-dd HH:mm", time * 1000).toString() : null);
    }

    /**
     * Visibility is set on every call, not only to hide, because a recycled holder may still carry
     * GONE from an earlier item.
     */
    private static void show(TextView view, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvContent;
        public final TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
