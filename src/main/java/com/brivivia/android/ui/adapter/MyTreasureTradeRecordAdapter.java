/*
 * Lists the user's treasure-draw entries with goods name, issue number, the user's own join count
 * and a status line. An ongoing entry shows its progress as joined/total and hides the result
 * link. A finished entry shows 已中奖 or 未中奖, plus a result link that hands the item to the listener
 * given at construction.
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

/**
 * 我的夺宝记录：商品、期数、参与次数和状态；已开奖的可查看结果
 */
public class MyTreasureTradeRecordAdapter extends BaseRecyclerAdapter<SeizeTreasureBaseInfo, MyTreasureTradeRecordAdapter.ViewHolder> {

    /** Told when the user asks for a drawn issue's result. */
    public interface OnTreasureActionListener {
        void showResultDialog(SeizeTreasureBaseInfo info);
    }

    private final OnTreasureActionListener listener;

    public MyTreasureTradeRecordAdapter(OnTreasureActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_treasure_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SeizeTreasureBaseInfo item = getItem(position);
        holder.tvName.setText(item.getName());
        // For issue 12 and a count of 3 this reads "第12期 · 我参与3次".
        holder.tvIssue.setText("第" + item.getIssueId() + "期 · 我参与" + item.getMyCount() + "次");
        boolean ongoing = item.getStatus() == SeizeTreasureBaseInfo.STATUS_ONGOING;
        // Only STATUS_WON counts as won; every other status that is not ongoing shows 未中奖. An
        // ongoing entry with 40 joined out of 100 reads "进行中 40/100".
        holder.tvStatus.setText(ongoing ? "进行中 " + item.getJoined() + "/" + item.getTotal()
                : item.getStatus() == SeizeTreasureBaseInfo.STATUS_WON ? "已中奖" : "未中奖");
        // Set both ways on every bind, because holders are reused across entries with different
        // statuses.
        holder.tvResult.setVisibility(ongoing ? View.GONE : View.VISIBLE);
        // The listener is set even when the link is hidden; a GONE view receives no clicks.
        holder.tvResult.setOnClickListener(v -> listener.showResultDialog(item));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;
        public final TextView tvIssue;
        public final TextView tvStatus;
        public final TextView tvResult;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvIssue = itemView.findViewById(R.id.tv_issue);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvResult = itemView.findViewById(R.id.tv_result);
        }
    }
}
