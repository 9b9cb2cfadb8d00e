/*
 * Four-column grid of preference items that toggle on tap. The items' own selected flags hold the
 * state, and getOnSelectedListJson reads them back as a JSON array of ids. The grid builds its own
 * adapter over the items list, so callers only set data and read the result.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import entity.GamePreferenceInfo;

/**
 * 游戏偏好的可选项网格：点选切换，取出已选 id 的 JSON
 */
public class GamePreferenceListView extends RecyclerView {
    /**
     * Holds the caller's Item objects, not copies, so taps change the selected field of those same
     * objects.
     */
    private final List<GamePreferenceInfo.Item> items = new ArrayList<>();

    public GamePreferenceListView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setGravity(Gravity.CENTER);
                view.setPadding(0, 24, 0, 24);
                return new ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                GamePreferenceInfo.Item item = items.get(position);
                TextView view = (TextView) holder.itemView;
                view.setText(item.name);
                // Only 1 counts as selected; any other value is shown as unselected.
                view.setSelected(item.selected == 1);
                view.setTextColor(item.selected == 1 ? Color.WHITE : Color.DKGRAY);
                view.setBackgroundColor(item.selected == 1 ? 0xFFFF7634 : 0xFFF5F5F5);
                view.setOnClickListener(v -> {
                    // Flips the flag on the item and redraws only that row.
                    item.selected = item.selected == 1 ? 0 : 1;
                    // Uses the holder's current position rather than the bound one, because rows
                    // may have moved since binding.
                    notifyItemChanged(holder.getAdapterPosition());
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    public void setDatas(List<GamePreferenceInfo.Item> datas) {
        // Replaces the items; null leaves the grid empty.
        items.clear();
        if (datas != null) {
            items.addAll(datas);
        }
        getAdapter().notifyDataSetChanged();
    }

    /** The ids of the chosen items, e.g. ["3","7"]. */
    public String getOnSelectedListJson() {
        List<String> ids = new ArrayList<>();
        for (GamePreferenceInfo.Item item : items) {
            if (item.selected == 1) {
                ids.add(item.id);
            }
        }
        // With nothing chosen this yields "[]".
        return new Gson().toJson(ids);
    }
}
