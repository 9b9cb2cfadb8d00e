/*
 * Shows the sign-in calendar as a RecyclerView list: each SignInInfo row shows the points it gives
 * and either its day number or a signed mark, and rows for signed days are set selected.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SignInInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 签到日历：每天的奖励积分和是否已签
 */
public class SignDayListAdapter extends BaseRecyclerAdapter<SignInInfo, SignDayListAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_sign_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The base class sets the row's click and long-press handlers; without this call, rows
        // would not respond to taps.
        super.onBindViewHolder(holder, position);
        SignInInfo item = getItem(position);
        // The score is shown with a plus sign, so a score of 5 shows "+5".
        holder.tvScore.setText("+" + item.getScore());
        // A signed day shows 已签 in place of its number, while an unsigned day 3 shows 第3天.
        holder.tvDay.setText(item.isSigned() ? "已签" : "第" + item.getDay() + "天");
        holder.itemView.setSelected(item.isSigned());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvScore;
        public final TextView tvDay;

        public ViewHolder(View itemView) {
            super(itemView);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvDay = itemView.findViewById(R.id.tv_day);
        }
    }
}
