/*
 * Lists point-earning tasks with title, description, score and one action button whose text and
 * behaviour follow the task's status. A finished task's button asks the presenter for its reward,
 * passing the task id and the row position. A claimed task's button is disabled. For any other
 * status the button performs a click on the whole row, so whatever click listener the row carries
 * handles it.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.presenter.MakeMoneyTaskListPresenter;

/**
 * 赚积分任务列表：去完成、领取奖励、已领取
 */
public class MakeMoneyTaskListAdapter extends BaseRecyclerAdapter<MakeMoneyTaskInfo, MakeMoneyTaskListAdapter.ViewHolder> {

    private final MakeMoneyTaskListPresenter presenter;

    public MakeMoneyTaskListAdapter(MakeMoneyTaskListPresenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_make_money_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MakeMoneyTaskInfo item = getItem(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvDesc.setText(item.getDesc());
        // A score of 20 shows as "+20积分".
        holder.tvScore.setText("+" + item.getScore() + "积分");
        int status = item.getStatus();
        // Finished maps to 领取, claimed to 已领取, and every other status, unknown ones included, to
        // 去完成.
        holder.btnAction.setText(status == MakeMoneyTaskInfo.STATUS_FINISHED ? "领取"
                : status == MakeMoneyTaskInfo.STATUS_CLAIMED ? "已领取" : "去完成");
        holder.btnAction.setEnabled(status != MakeMoneyTaskInfo.STATUS_CLAIMED);
        // The listener is set on every bind, so a reused holder drops the listener of its previous
        // item; status and position are the values captured at this bind.
        holder.btnAction.setOnClickListener(v -> {
            if (status == MakeMoneyTaskInfo.STATUS_FINISHED) {
                // The row's position comes back with the reward, so the row can be replaced.
                presenter.loadActiveIntegral(item.getId(), position);
            } else {
                holder.itemView.performClick();
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvDesc;
        public final TextView tvScore;
        public final TextView btnAction;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvScore = itemView.findViewById(R.id.tv_score);
            btnAction = itemView.findViewById(R.id.btn_action);
        }
    }
}
