/*
 * Shows one row per participation record: the participant's nickname, the number of entries and
 * the time. onCreateViewHolder inflates the row, and the ViewHolder looks up its three text views
 * once. After that, onBindViewHolder only sets text on those cached views for the item at the
 * given position.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 本期参与记录：参与者、次数和时间
 */
public class TreasureTradeListAdapter extends BaseRecyclerAdapter<SeizeTreasureBaseInfo, TreasureTradeListAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_treasure_trade, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Lets the base adapter do its own binding before this row's text is set.
        super.onBindViewHolder(holder, position);
        SeizeTreasureBaseInfo item = getItem(position);
        holder.tvName.setText(item.getNickname());
        // An item with count 3 shows 参与3人次.
        holder.tvCount.setText("参与" + item.getCount() + "人次");
        // The record's time is in seconds and Date takes milliseconds. The long literal 1000L
        // makes the product a long, so a large second count cannot overflow an int; 90 becomes
        // 90000 ms. The pattern shows month-day and 24-hour time with no year.
        holder.tvTime.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(item.getTime() * 1000L)));
    }

    /**
     * Holds the row's three text views, found by id once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;
        public final TextView tvCount;
        public final TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
