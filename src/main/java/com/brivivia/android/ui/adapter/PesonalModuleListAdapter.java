/*
 * Shows personal-center modules as icon and title cells; the customer-service module also shows an
 * unread count. The count lives on the adapter, and setServiceMsgCount rebinds every cell.
 * Clicking a cell opens the module's jump info after tagging it with a source path built from
 * pageSource and the module name.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.PersonalMouleInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import app.main.AppRouter;

/**
 * 个人中心模块宫格，点击按模块的跳转信息打开
 */
public class PesonalModuleListAdapter extends BaseRecyclerAdapter<PersonalMouleInfo, PesonalModuleListAdapter.ViewHolder> {
    /** Modules of this type show the unread customer-service count. */
    public static final int TYPE_SERVICE_MSG = 1;

    /**
     * Prefix of the source path set on each jump; a page source of "我的" and a module named "客服"
     * give "我的》客服".
     */
    public final String pageSource;
    public int serviceMsgCount;

    public PesonalModuleListAdapter(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setServiceMsgCount(int count) {
        serviceMsgCount = count;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_personal_module, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PersonalMouleInfo item = getItem(position);
        holder.tvTitle.setText(item.getName());
        Glide.with(holder.ivIcon).load(item.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.ivIcon);
        // The badge shows only on TYPE_SERVICE_MSG modules with a positive count; other cells hide
        // it even though its text is still set.
        boolean showCount = item.getType() == TYPE_SERVICE_MSG && serviceMsgCount > 0;
        holder.tvCount.setVisibility(showCount ? View.VISIBLE : View.GONE);
        // Counts above 99 read 99+, so 150 shows 99+ and 7 shows 7.
        holder.tvCount.setText(serviceMsgCount > 99 ? "99+" : String.valueOf(serviceMsgCount));
        holder.itemView.setOnClickListener(v -> {
            // Modules without jump info do nothing on click. The source path is written into the
            // module's jump object each time the cell is clicked.
            if (item.getJumpInfo() != null) {
                item.getJumpInfo().setSourcePath(pageSource + "》" + item.getName());
                AppRouter.openJump(item.getJumpInfo());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final TextView tvTitle;
        public final TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }
}
