/*
 * Lists trial tasks with the game's icon, name, reward and remaining time. A full bind sets every
 * view. A bind whose payloads contain "updateView" rewrites only the countdown text, so a caller
 * can notify a row each second with that payload without reloading the icon. The countdown is
 * drawn from the item's own countdown value, so the caller must update that value before
 * notifying.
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
import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

/**
 * 试玩任务列表：游戏、奖励和倒计时；倒计时每秒以 "updateView" 局部刷新
 */
public class TrialTaskListAdapter extends BaseRecyclerAdapter<TrialTaskListInfo, TrialTaskListAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_trial_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TrialTaskListInfo item = getItem(position);
        holder.tvName.setText(item.getAppName());
        holder.tvReward.setText(rewardText(item));
        Glide.with(holder.ivIcon).load(item.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.ivIcon);
        bindCountdown(holder, item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // If "updateView" is among the payloads, only the countdown is rebound, even when other
        // payloads are present. No payload, or any other payload, falls through to the full bind.
        if (payloads.contains("updateView")) {
            bindCountdown(holder, getItem(position));
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /** The line under the game's name. */
    public String rewardText(TrialTaskListInfo item) {
        // A score of 50 gives 奖励50积分.
        return "奖励" + item.getScore() + "积分";
    }

    private static void bindCountdown(ViewHolder holder, TrialTaskListInfo item) {
        // A negative countdown is clamped to zero, which shows the ended text instead of negative
        // digits.
        long s = Math.max(0, item.getCountdown());
        // Hours do not wrap at 24. s = 3725 gives 剩余01:02:05, and s = 90000 gives 剩余25:00:00.
        // Above 99 hours the hour field simply grows past two digits.
        holder.tvCountdown.setText(s == 0 ? "已结束"
                : String.format(Locale.CHINA, "剩余%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final TextView tvName;
        public final TextView tvReward;
        public final TextView tvCountdown;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_app_icon);
            tvName = itemView.findViewById(R.id.tv_game_name);
            tvReward = itemView.findViewById(R.id.tv_reward);
            tvCountdown = itemView.findViewById(R.id.tv_countdown);
        }
    }
}
