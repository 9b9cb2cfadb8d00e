package com.brivivia.android.ui2.welfare.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 会员礼包列表：每行一个游戏及其礼包
 */
public class GiftVipAllListAdapter extends BaseRecyclerAdapter<GiftVipAppEntity, RecyclerView.ViewHolder> {
    private View.OnClickListener onGiftClickListener;

    /** Told about a tap on a gift's button; the view's tag is the GiftInfo. */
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
        GiftRows.bind(holder.itemView, getItem(position).getAppInfo(), false, onGiftClickListener);
    }
}
