/*
 * List of points records: each row shows its title, its time as date and minute, and the score
 * with a sign.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IntegralInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 积分收入或支出记录
 */
public class IntegralIncomeOrExpendListAdapter extends BaseRecyclerAdapter<IntegralInfo, IntegralIncomeOrExpendListAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_integral_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IntegralInfo item = getItem(position);
        holder.tvTitle.setText(item.getTitle());
        // getTime is taken as seconds and multiplied by 1000L into Date's milliseconds, the long
        // factor keeping the product out of int range; the text is formatted in the device's time
        // zone.
        holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.getTime() * 1000L)));
        // Positive scores get a plus; negatives keep their minus, e.g. 20 gives "+20", -5 gives
        // "-5", 0 gives "0".
        holder.tvScore.setText((item.getScore() > 0 ? "+" : "") + item.getScore());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvTime;
        public final TextView tvScore;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvScore = itemView.findViewById(R.id.tv_score);
        }
    }
}
