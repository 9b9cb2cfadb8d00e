/*
 * Base RecyclerView adapter that binds AppInfo rows (icon, name, class name and intro) into a
 * layout chosen by the subclass. The intro line scrolls as a marquee when the scrolling flag is
 * set. startScroll and stopScroll update the flag, then change the selected state of the rows
 * already on screen, so live rows and rows bound later both follow the flag.
 */
package com.brivivia.android.ui2.home.adapter;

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
 * 游戏信息列表基类：图标、名称、分类和滚动的简介
 */
public abstract class BaseGameInfoListAdapter extends BaseRecyclerAdapter<AppInfo, BaseGameInfoListAdapter.ViewHolder> {
    /**
     * Kept so setScrolling can reach the rows currently attached.
     */
    public final RecyclerView recyclerView;
    /**
     * The layout must contain the four ids that ViewHolder looks up.
     */
    public final int itemLayoutId;
    // Whether the intros scroll (marquee); only while the page is shown.
    public boolean scrolling;

    protected BaseGameInfoListAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this.recyclerView = recyclerView;
        this.itemLayoutId = itemLayoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo item = getItem(position);
        holder.tvName.setText(item.getAppName());
        holder.tvTip.setText(item.getClassName());
        holder.tvIntro.setText(item.getSummary());
        // Set on every bind, so a recycled row takes the current flag instead of its old state.
        holder.tvIntro.setSelected(scrolling);
        // The default icon shows until Glide loads the image, and also when loading fails.
        Glide.with(holder.ivIcon).load(item.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.ivIcon);
    }

    public void startScroll() {
        setScrolling(true);
    }

    public void stopScroll() {
        setScrolling(false);
    }

    /**
     * A marquee runs only on a selected TextView; rows bound later read the flag.
     */
    private void setScrolling(boolean scrolling) {
        // The flag is set before the loop, so rows bound during or after it agree with the rows
        // already visited.
        this.scrolling = scrolling;
        // Only attached children are visited; cached and off-screen rows get the flag when they
        // are bound again.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            // The check skips any child whose holder is of another type.
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).tvIntro.setSelected(scrolling);
            }
        }
    }

    /**
     * Looks up the views once per row. tvIntro is the tv_content view that carries the marquee.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final TextView tvName;
        public final TextView tvTip;
        public final TextView tvIntro;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_app_icon);
            tvName = itemView.findViewById(R.id.tv_game_name);
            tvTip = itemView.findViewById(R.id.tv_tip);
            tvIntro = itemView.findViewById(R.id.tv_content);
        }
    }
}
