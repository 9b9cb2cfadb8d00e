/*
 * Glide target for one floating badge on the main screen. When the image arrives it checks that
 * the activity is still alive, loads the image into the badge, decides whether the container
 * shows, and wires the click-through and close handlers. It tells which badge it serves by
 * comparing the container's view id with the float layouts in MainActivity's binding, so one class
 * serves the newbie, activity, banner and video badges. Closing a badge hides it, sets that
 * badge's closed flag on the activity for later refreshes to read, and reports the close.
 */
package com.brivivia.android.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.bumptech.glide.Glide;

import account.UserSession;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class FloatBannerTarget extends CustomTarget<Drawable> {
    public final MainActivity activity;
    public final HomeFloatInfo info;
    public final ImageView view;
    public final RelativeLayout layout;
    public final ImageView closeView;

    public FloatBannerTarget(MainActivity activity, HomeFloatInfo floatInfo, ImageView view, RelativeLayout layout, ImageView closeView) {
        this.activity = activity;
        this.info = floatInfo;
        this.view = view;
        this.layout = layout;
        this.closeView = closeView;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The load completes asynchronously, so the activity may already be gone; its binding is
        // not touched then.
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        // The delivered drawable is not used directly. The URL is loaded again with the
        // application context, so that request is not bound to the activity's lifecycle.
        Glide.with(BaseApplication.getAppContext()).load(info.getImageUrl()).into(view);
        // 新人福利浮标，根据登录情况显示
        if (UserSession.isLogin() && MainActivity.getBinding(activity).layoutNewbieFloat.getId() == layout.getId()) {
            activity.updateNewbieFloat();
        } else {
            layout.setVisibility(View.VISIBLE);
            if (MainActivity.getBinding(activity).layoutBannerFloat.getId() == layout.getId()) {
                if (!MainActivity.isRecommendPageStatic(activity)) {
                    // banner浮标仅在推荐页显示
                    layout.setVisibility(View.GONE);
                }
            }
        }

        // 设置点击跳转
        layout.setOnClickListener(new FloatClickListener(this));

        // 设置关闭
        closeView.setOnClickListener(FloatBannerTarget.this::onFloatCloseClick);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable errorDrawable) {
        // Glide clears the target when the request is cancelled or its resource is freed, so the
        // badge is hidden rather than left without an image.
        layout.setVisibility(View.GONE);
    }

    private void onFloatCloseClick(View v) {
        layout.setVisibility(View.GONE);
        if (MainActivity.getBinding(activity).layoutNewbieFloat.getId() == layout.getId()) {
            MainActivity.setNewbieFloatClosed(activity, true);
        } else if (MainActivity.getBinding(activity).layoutActivityFloat.getId() == layout.getId()) {
            MainActivity.setActivityFloatClosed(activity, true);
        } else if (MainActivity.getBinding(activity).layoutBannerFloat.getId() == layout.getId()) {
            MainActivity.setBannerFloatClosed(activity, true);
        } else if (MainActivity.getBinding(activity).layoutVideoFloat.getId() == layout.getId()) {
            MainActivity.setVideoFloatClosed(activity, true);
        }
        MainActivity.reportFloatClickStatic(activity, layout.getId(), "点击关闭");
    }
}
