/*
 * A horizontal RecyclerView that pages one game at a time. It owns its list of AppInfo, binds each
 * page with the shared gift-row layout through GiftRows, and snaps so that one page rests in view
 * after a swipe. Setting new data or a new gift listener redraws every page.
 */
package com.brivivia.android.ui2.welfare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui2.welfare.adapter.GiftRows;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 648礼包横向分页列表：每页一个游戏及其礼包
 */
public class Gift648PageListView extends RecyclerView {
    private final List<AppInfo> datas = new ArrayList<>();
    private View.OnClickListener onGiftClickListener;

    public Gift648PageListView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // PagerSnapHelper settles scrolling on a single item, and with full-width rows this makes
        // each game a page.
        new PagerSnapHelper().attachToRecyclerView(this);
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = GiftRows.inflate(parent);
                // Rows are stretched to the list's width so that one game fills each page.
                row.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                GiftRows.bind(holder.itemView, datas.get(position), false, onGiftClickListener);
            }

            @Override
            public int getItemCount() {
                return datas.size();
            }
        });
    }

    /**
     * The list is copied, so later changes to the caller's list only show after another setDatas
     * call; list must not be null.
     */
    public void setDatas(List<AppInfo> list) {
        datas.clear();
        datas.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    /** Told about a tap on a gift's button; the view's tag is the GiftInfo. */
    public void setOnGiftClickListener(View.OnClickListener listener) {
        onGiftClickListener = listener;
        // Rebinding every row hands the new listener to the pages already on screen.
        getAdapter().notifyDataSetChanged();
    }
}
