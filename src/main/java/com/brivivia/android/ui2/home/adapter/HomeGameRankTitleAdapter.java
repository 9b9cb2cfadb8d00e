/*
 * Horizontal title bar for the rankings, reusing the class item layout and
 * HomeHorClassAdapter.ViewHolder. Each bind sets the padding, text, bold state and indicator from
 * the item's selected flag. A tap marks only that item as selected, rebinds every row, then tells
 * the listener. The selection lives in the data items, so it survives rebinding and recycling.
 */
package com.brivivia.android.ui2.home.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 排行榜导航：榜单标题，选中项加粗并显示指示条
 */
public class HomeGameRankTitleAdapter extends BaseRecyclerAdapter<HomeRankClassBean, HomeHorClassAdapter.ViewHolder> {
    /**
     * Called on every tap, including a tap on the title that is already selected.
     */
    public final OnTitleClickListener listener;

    public HomeGameRankTitleAdapter(OnTitleClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public HomeHorClassAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same layout as HomeHorClassAdapter, so its ViewHolder finds tv_class_name and
        // view_indicator.
        return new HomeHorClassAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_home_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeHorClassAdapter.ViewHolder holder, int position) {
        HomeRankClassBean bean = getItem(position);
        // For example, a dimension of 24px gives 24 on the left and right and 12 on the top and
        // bottom.
        int padding = holder.itemView.getResources().getDimensionPixelSize(R.dimen.app_rank_title_padding);
        holder.tvName.setPadding(padding, padding / 2, padding, padding / 2);
        holder.tvName.setText(bean.getName());
        holder.tvName.setTypeface(null, bean.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
        holder.indicator.setVisibility(bean.isSelected() ? View.VISIBLE : View.GONE);
        // The tapped title becomes the only selected one before the page hears of it.
        holder.itemView.setOnClickListener(v -> {
            // Every item is visited, so exactly one item ends up selected, even if several were
            // selected before.
            for (HomeRankClassBean item : getDataList()) {
                item.setSelected(item == bean);
            }
            notifyDataSetChanged();
            // position is the one captured when this row was bound.
            listener.onTitleClick(position, bean);
        });
    }

    public interface OnTitleClickListener {
        void onTitleClick(int position, HomeRankClassBean itemData);
    }
}
