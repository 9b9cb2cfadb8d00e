/*
 * Fills the shared goods-item row of GoodsItemAdapter from an AppInfo: the app name goes in the
 * title, and Glide loads the icon, with the default icon as placeholder while it loads.
 */
package com.brivivia.android.ui.adapter;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

/**
 * 可转入的游戏列表
 */
public class TransferGameListAdapter extends GoodsItemAdapter<AppInfo> {

    @Override
    protected void bind(FleaMarketListAdapter.ViewHolder holder, AppInfo item) {
        holder.tvTitle.setText(item.getAppName());
        Glide.with(holder.ivIcon).load(item.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.ivIcon);
    }
}
