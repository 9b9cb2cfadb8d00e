package com.brivivia.android.ui2.welfare.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 648礼包列表：每行一个游戏及其礼包、代金券
 */
public class Gift648AllListAdapter extends BaseRecyclerAdapter<AppInfo, RecyclerView.ViewHolder> {
    private View.OnClickListener onGiftClickListener;

    /** Told about a tap on a gift's or coupon's button; the view's tag is the GiftInfo or CouponInfo. */
    public void setOnGiftClickListener(View.OnClickListener listener) {
        onGiftClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(GiftRows.inflate(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GiftRows.bind(holder.itemView, getItem(position), true, onGiftClickListener);
    }
}
