package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.content.Context;

import com.brivivia.sdk.common.utils.ActivityUtils;

import app.main.AppPreferences;
import dialog.CommonDialog;
import lifecycle.ActivityStack;

/**
 * 退出APP确认弹窗
 */
public class AppExitDialog extends CommonDialog {

    public AppExitDialog(Context context, ExitListener listener) {
        super(context, "确定要退出游戏盒吗？");
        setDialogTitle("退出提示");
        setAutoDismiss(true);
        setCancel("再逛逛", listener::onCancel);
        setConfirm("退出", listener::onConfirm);
    }

    /**
     * Shows the dialog on the top activity at most once in 24 hours. Returns false when it was
     * not shown, so the caller falls back to the double-back exit.
     */
    public static boolean show(ExitListener listener) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        long now = System.currentTimeMillis();
        if (!ActivityUtils.isActivityAlive(activity)
                || now - AppPreferences.getInstance().getExitAppDialogTime() < 86400000L) {
            return false;
        }
        AppPreferences.getInstance().setExitAppDialogTime(now);
        new AppExitDialog(activity, listener).show();
        return true;
    }

    public interface ExitListener {
        void onConfirm();

        void onCancel();
    }
}
