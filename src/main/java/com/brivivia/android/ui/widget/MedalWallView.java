/*
 * Horizontal list of medal names backed by the public medals list; setDatas replaces its contents
 * and refreshes the adapter.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.MedalInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 勋章墙，横向列出用户的勋章
 */
public class MedalWallView extends RecyclerView {
    /**
     * Public and changed in place, so direct edits to it only show after the adapter is notified.
     */
    public final List<MedalInfo> medals = new ArrayList<>();

    public MedalWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The row layout's root must be a TextView, because binding casts itemView to one.
                // Passing attachToRoot false leaves adding the row to the RecyclerView.
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.app_item_medal, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(medals.get(position).getName());
            }

            @Override
            public int getItemCount() {
                return medals.size();
            }
        });
    }

    /**
     * Copies the list's elements in; null leaves the wall empty.
     */
    public void setDatas(List<MedalInfo> list) {
        medals.clear();
        if (list != null) {
            medals.addAll(list);
        }
        getAdapter().notifyDataSetChanged();
    }
}
