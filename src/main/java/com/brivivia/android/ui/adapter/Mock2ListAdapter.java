/*
 * Shows banners as full-width images, one per row, each 140 dp tall and center-cropped. The view
 * is built in code rather than inflated, so the holder is the bare ImageView. Binding loads the
 * item's image URL into it with Glide.
 */
package com.brivivia.android.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.DensityUtils;
import com.bumptech.glide.Glide;

/**
 * 横幅列表：每行一张横幅图
 */
public class Mock2ListAdapter extends BaseRecyclerAdapter<BannerInfo, RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(140)));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView image = (ImageView) holder.itemView;
        // Loading into the view lets a recycled row's new request replace its old one; the default
        // icon shows until the image arrives.
        Glide.with(image).load(getItem(position).getImageUrl()).placeholder(R.drawable.app_img_default_icon).into(image);
    }
}
