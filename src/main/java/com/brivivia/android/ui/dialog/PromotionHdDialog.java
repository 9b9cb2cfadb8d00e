/*
 * Shows an already loaded promotion image with a close view. Tapping the image opens the banner's
 * jump target and dismisses the dialog; the confirm button runs the same jump.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.brivivia.sdk.common.entity.BannerMsgInfo;

import app.main.AppRouter;
import dialog.CommonDialog;

/**
 * 首页推广大图弹窗，点击图片或按钮跳转
 */
public class PromotionHdDialog extends CommonDialog {

    public PromotionHdDialog(Activity activity, BannerMsgInfo bannerInfo, Drawable image) {
        super(activity, null);
        setAutoDismiss(true);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(image);
        closeView.setVisibility(View.VISIBLE);
        // Shared by the image tap and the confirm button, so both open the same target.
        Runnable open = () -> AppRouter.openJump(bannerInfo.getJumpInfo());
        imageView.setOnClickListener(v -> {
            open.run();
            dismiss();
        });
        setConfirm("立即查看", open);
    }
}
