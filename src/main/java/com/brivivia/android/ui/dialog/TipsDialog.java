package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;

import dialog.CommonDialog;
import lifecycle.ActivityStack;

/**
 * 说明弹窗：在当前页面上显示一段提示
 */
public final class TipsDialog {

    private TipsDialog() {
    }

    public static void show(String tips) {
        show(tips, "提示");
    }

    /** Shows the tips under the given title on the page in front; empty tips show nothing. */
    public static void show(String tips, String title) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null || TextUtils.isEmpty(tips)) {
            return;
        }
        CommonDialog dialog = new CommonDialog(activity, tips);
        dialog.setDialogTitle(title);
        dialog.show();
    }
}
