/*
 * List of games by server opening: each row shows the game's name, a tag line, the open-time text
 * and the icon. The tag line prefers the game's server tag and falls back to its class when the
 * tag is empty. Icons load through Glide with the default icon as placeholder.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

/**
 * 开服游戏列表
 */
public class GameServerListAdapter extends BaseRecyclerAdapter<AppInfo, GameServerListAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_game_server, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo item = getItem(position);
        holder.tvName.setText(item.getAppName());
        // The server tag, e.g. "双线1服", falls back to the game's class.
        holder.tvTip.setText(TextUtils.isEmpty(item.getOpenServerTag()) ? item.getClassName() : item.getOpenServerTag());
        holder.tvTime.setText(item.getOpenTimeStr());
        // Glide is bound to the icon view, so the load is tied to that view; the default icon
        // shows while the image loads.
        Glide.with(holder.ivIcon).load(item.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.ivIcon);
    }

    /**
     * Holds the row's four views, looked up once from app_item_game_server.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final TextView tvName;
        public final TextView tvTip;
        public final TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_app_icon);
            tvName = itemView.findViewById(R.id.tv_game_name);
            tvTip = itemView.findViewById(R.id.tv_tip);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
