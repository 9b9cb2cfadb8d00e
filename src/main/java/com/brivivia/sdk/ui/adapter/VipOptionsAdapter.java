package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.VipOptionInfo;

/**
 * 会员购买选项：名称、价格和赠送说明，点按选中
 */
public class VipOptionsAdapter extends BaseRecyclerAdapter<VipOptionInfo, RecyclerView.ViewHolder> {
    private int selected;

    /** The option the user picked (the first until one is tapped), or null with none. */
    public VipOptionInfo getSelectedItem() {
        return getItem(selected);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_welfare_entrance, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VipOptionInfo option = getItem(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(option.getName() + " ¥" + option.getPrice());
        ((TextView) holder.itemView.findViewById(R.id.tv_desc)).setText(option.getGiftDesc());
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            selected = position;
            notifyDataSetChanged();
        });
    }
}
