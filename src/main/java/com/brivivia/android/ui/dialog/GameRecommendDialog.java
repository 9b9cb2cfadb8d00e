/*
 * Shows one recommended game on the home page, with its icon and name. The user can open its
 * detail page or switch the reminder off. Any dismissal clears HomePopupHelper.showing and asks
 * the helper to schedule the next popup.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.main.AppPreferences;
import app.main.AppRouter;
import app.main.HomePopupHelper;
import dialog.CommonDialog;

/**
 * 首页游戏推荐弹窗
 */
public class GameRecommendDialog extends CommonDialog {

    public GameRecommendDialog(Activity activity, GameRecommendInfo info) {
        // info.getAppInfo() is dereferenced here in the super call, so it must not be null.
        super(activity, info.getAppInfo().getAppName());
        AppInfo appInfo = info.getAppInfo();
        setDialogTitle("为你推荐");
        setAutoDismiss(true);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(activity).load(appInfo.getIcon()).into(imageView);
        closeView.setVisibility(View.VISIBLE);
        // Stores only a true flag; no time is saved with it here.
        setCancel("3天内不再提醒", () -> AppPreferences.getInstance().setGameRecommendNoReminder(true));
        // The third argument tags the detail page with the source 首页推荐弹窗.
        setConfirm("去看看", () -> AppRouter.openAppDetail(appInfo.getAppId(), appInfo.getAppName(), "首页推荐弹窗"));
        // Closing frees the helper to schedule the next recommendation.
        setOnDismissListener(d -> {
            // The flag is cleared first, then the next popup is scheduled.
            HomePopupHelper.showing = false;
            HomePopupHelper.schedulePopup();
        });
    }
}
