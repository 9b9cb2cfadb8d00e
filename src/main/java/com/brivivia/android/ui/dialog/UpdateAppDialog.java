/*
 * Announces a new app version, using its update notes as the message. Confirming hands the
 * download address to whatever app the system chooses to view it, and "later" does nothing.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivivia.android.common.entity.UpdateInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import dialog.CommonDialog;
import util.ToastUtils;

/**
 * 版本更新弹窗，更新时交给系统打开新版本的下载地址
 */
public class UpdateAppDialog extends CommonDialog {

    public UpdateAppDialog(Activity activity, UpdateInfo info) {
        super(activity, info.getAppInfo().getUpdateContent());
        AppInfo appInfo = info.getAppInfo();
        setDialogTitle("发现新版本 " + appInfo.getVersionName());
        setAutoDismiss(true);
        setCancel("以后再说", null);
        setConfirm("立即更新", () -> {
            // An empty or null address only shows a toast, and nothing is opened.
            String url = appInfo.getDownloadUrl();
            if (TextUtils.isEmpty(url)) {
                ToastUtils.show("下载地址无效");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Starts the viewer in a task of its own rather than stacking it on this app's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        });
    }
}
