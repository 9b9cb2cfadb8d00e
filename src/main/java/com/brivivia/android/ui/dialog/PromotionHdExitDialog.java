/*
 * Offers a promotion as the user is leaving. The image and the confirm button open the banner's
 * jump target, and the cancel button finishes the activity. shouldShow decides and shows in one
 * call. It uses the static shown flag, so any later call in the same process returns false.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.bumptech.glide.Glide;

import app.main.AppRouter;
import dialog.CommonDialog;
import lifecycle.ActivityStack;

/**
 * 退出时的推广弹窗
 */
public class PromotionHdExitDialog extends CommonDialog {
    // Shown at most once per process.
    public static boolean shown;

    public PromotionHdExitDialog(Activity activity, BannerMsgInfo bannerInfo) {
        super(activity, "精彩活动进行中，确定要离开吗？");
        setAutoDismiss(true);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(activity).load(bannerInfo.getImageUrl()).into(imageView);
        imageView.setOnClickListener(v -> {
            AppRouter.openJump(bannerInfo.getJumpInfo());
            dismiss();
        });
        // Cancel finishes the activity passed in. The image tap and the confirm button open the
        // jump target and leave the activity running.
        setCancel("残忍退出", activity::finish);
        setConfirm("去看看", () -> AppRouter.openJump(bannerInfo.getJumpInfo()));
    }

    /**
     * Shows the dialog for the first banner of item when it has an image. Returns whether it was
     * shown.
     */
    public static boolean shouldShow(PromotionConfigItem item) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // The checks run in order, so each stops before the next could throw. A null item, a null
        // or empty banner list, a null first banner, an empty image URL or a top activity that is
        // not alive each return false without setting shown.
        if (shown || item == null || item.getBanners() == null || item.getBanners().isEmpty()
                || item.getBanners().get(0) == null || TextUtils.isEmpty(item.getBanners().get(0).getImageUrl())
                || !ActivityUtils.isActivityAlive(activity)) {
            return false;
        }
        // Set before showing, so the dialog is not offered again in this process, whichever button
        // the user picks.
        shown = true;
        new PromotionHdExitDialog(activity, item.getBanners().get(0)).show();
        return true;
    }
}
