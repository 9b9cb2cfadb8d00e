package com.brivivia.sdk.common.base;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.brivivia.android.R;
import com.brivivia.sdk.common.utils.DensityUtils;

import base.BasePresenter;

/**
 * SDK 页面的标题栏 Activity 基类：另可生成圆角按钮背景
 */
public abstract class BaseSideTitleActivity<P extends BasePresenter<?>> extends BaseTitleActivity<P> {

    /** A rounded background (radius in dp) in the theme colour. */
    public Drawable createRoundBackground(int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(radius));
        drawable.setColor(getResources().getColor(R.color.ppx_theme));
        return drawable;
    }

    /** A rounded background (radius in dp) running left to right through the colours. */
    public Drawable createGradientRoundBackground(int radius, int[] colors) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        drawable.setCornerRadius(DensityUtils.dp2px(radius));
        return drawable;
    }
}
