/*
 * Shows up to three images from URLs in one row, each of equal width, loaded through Glide.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 一行图片（最多三张）
 */
public class ImagesView extends LinearLayout {
    private static final int MAX = 3;

    public ImagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImagesData(List<String> urls) {
        // Old images are removed first, so each call replaces the whole row.
        removeAllViews();
        // Extra URLs are ignored: five URLs show only the first three.
        for (int i = 0; i < urls.size() && i < MAX; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // Every image, the last one included, gets an 8-pixel end margin.
            params.setMarginEnd(8);
            addView(image, params);
            Glide.with(image).load(urls.get(i)).into(image);
        }
    }
}
