/*
 * Grid of picked image paths with an add cell at the end while fewer than selectMax pictures are
 * shown. A long press removes a picture from the list given to setList and redraws the grid; the
 * add cell calls OnAddPicClickListener so the owner can pick more. Each cell is an ImageView as
 * tall as a quarter of the screen width.
 */
package com.brivivia.android.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片网格：已选图片，未满时末尾一格"添加"
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    private final Activity activity;
    private final OnAddPicClickListener onAddPicClick;
    private List<String> list = new ArrayList<>();
    /**
     * Up to 9 pictures by default; at the max the add cell goes away.
     */
    private int selectMax = 9;

    public GridImageAdapter(Activity activity, OnAddPicClickListener onAddPicClick) {
        this.activity = activity;
        this.onAddPicClick = onAddPicClick;
    }

    /** The paths shown; the list is kept, so the owner's changes show after notifyDataSetChanged. */
    public void setList(List<String> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        // One extra cell for adding while under the limit, e.g. 3 paths with max 9 give 4 cells, 9
        // paths give 9.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Height is a quarter of the screen width, e.g. 1080 px wide gives 270 px tall; the width
        // fills the column.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(image);
    }

    /** A picture taps to nothing and long-presses away; the add cell opens the picker. */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        // Positions past the last path are the add cell.
        if (position >= list.size()) {
            image.setImageResource(R.drawable.app_img_default_icon);
            image.setContentDescription("添加图片");
            image.setOnClickListener(v -> onAddPicClick.onAddPicClick());
            image.setOnLongClickListener(null);
            return;
        }
        // A recycled view may have been the add cell, so its description and click listener are
        // cleared before the picture is bound.
        image.setContentDescription(null);
        image.setOnClickListener(null);
        Glide.with(activity).load(new File(list.get(position))).into(image);
        image.setOnLongClickListener(v -> {
            // The holder's current position is read, not the bound one, so a removal earlier in
            // the list does not delete the wrong picture; -1 or an index past the list is ignored.
            int index = holder.getAdapterPosition();
            if (index >= 0 && index < list.size()) {
                list.remove(index);
                // The whole grid redraws, since the add cell may come back once the count drops
                // below the max.
                notifyDataSetChanged();
            }
            return true;
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
