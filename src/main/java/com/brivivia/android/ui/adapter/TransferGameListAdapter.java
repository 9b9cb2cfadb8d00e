package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

/**
 * 可转入的游戏列表
 */
public class TransferGameListAdapter extends BaseRecyclerAdapter<AppInfo, FleaMarketListAdapter.ViewHolder> {

    @NonNull
    @Override
    public FleaMarketListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FleaMarketListAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FleaMarketListAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo item = getItem(position);
        holder.tvTitle.setText(item.getAppName());
        Glide.with(holder.ivIcon).load(item.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.ivIcon);
    }
}
