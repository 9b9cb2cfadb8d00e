package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.RebateRecordInfo;

/**
 * 返利申请记录：游戏、充值、区服角色、申请时间和审核状态
 */
public class RebateHistoryAdapter extends BaseRecyclerAdapter<RebateRecordInfo, RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_welfare_gift, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RebateRecordInfo record = getItem(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_gift_name)).setText(record.getAppName());
        ((TextView) holder.itemView.findViewById(R.id.tv_gift_desc)).setText("充值" + record.getMoney() + "元  "
                + record.getServerName() + " " + record.getRoleName() + "  " + record.getApplyTime());
        ((TextView) holder.itemView.findViewById(R.id.btn_receive)).setText(record.getStateText());
    }
}
