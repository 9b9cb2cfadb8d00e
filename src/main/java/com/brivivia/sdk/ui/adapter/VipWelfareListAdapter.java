package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.VipPrivilegeInfo;

/**
 * 会员特权列表：每行一项特权的名称和说明
 */
public class VipWelfareListAdapter extends BaseRecyclerAdapter<VipPrivilegeInfo, RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_welfare_entrance, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VipPrivilegeInfo privilege = getItem(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(privilege.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_desc)).setText(privilege.getDesc());
    }
}
