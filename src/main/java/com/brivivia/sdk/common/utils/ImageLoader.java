package com.brivivia.sdk.common.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载：网络图片载入 ImageView
 */
public class ImageLoader {

    /** Loads url into view; an empty url shows the error image at once. */
    public void load(ImageView view, int placeholder, int error, String url) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(error);
            return;
        }
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(error).into(view);
    }
}
