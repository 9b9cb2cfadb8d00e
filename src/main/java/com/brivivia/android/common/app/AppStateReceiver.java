/*
 * Turns system package broadcasts into app-level broadcasts and bookkeeping. It takes the package
 * name from the intent's data URI; on removal it refreshes the package cache and sends APP_REMOVE,
 * and on install or replace it sends APP_INSTALL or APP_REPLACE and, if the package is really
 * installed, reports, tracks and notifies InstallTracker. A second step for install and replace
 * with a non-empty name may hand the package to ApkInstaller for auto-deletion and refreshes the
 * package cache.
 */
package com.brivivia.android.common.app;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.framework.base.BaseBroadcastReceiver;

import app.main.SettingPrefs;

import bootstrap.AgreementHelper;

import tracking.InstallTracker;

import util.BroadcastUtils;

import util.ApkUtils;

import app.common.ApkInstaller;

import appcache.PackageCacheHelper;

import tracker.ActionTracker;

/**
 * App安装\卸载接收器
 */
public class AppStateReceiver extends BaseBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        String pkgName = "";
        String data = intent.getDataString();
        // For data package:com.example.app, cutting the 8-character prefix leaves com.example.app;
        // without such data pkgName stays empty and is still put in the broadcasts.
        if ((data != null) && (data.contains("package:"))) {
            data = data.substring("package:".length());
            pkgName = data;
        }
        if ("android.intent.action.PACKAGE_REMOVED".equals(action)) {
            // 标记应用移除
            PackageCacheHelper.refresh(pkgName);
            // 触发应用移除
            Intent intent1 = new Intent(Actions.APP_REMOVE);
            intent1.putExtra("packageName", pkgName);
            BroadcastUtils.sendBroadcast(intent1);
        } else if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
            // 触发应用安装完成
            Intent intent1 = new Intent(Actions.APP_INSTALL);
            intent1.putExtra("packageName", pkgName);
            BroadcastUtils.sendBroadcast(intent1);
            // Reports and tracking are skipped if the package is no longer installed; this branch
            // does the same work as the replace branch.
            if (ApkUtils.isInstalled(pkgName)) {
                AgreementHelper.report(20, pkgName);
                ActionTracker.track("ACTION_INSTALL_FINISH", pkgName);
                InstallTracker.onInstalled(pkgName);
            }
        } else if ("android.intent.action.PACKAGE_REPLACED".equals(action)) {
            // 触发应用替换
            Intent intent1 = new Intent(Actions.APP_REPLACE);
            intent1.putExtra("packageName", pkgName);
            BroadcastUtils.sendBroadcast(intent1);
            if (ApkUtils.isInstalled(pkgName)) {
                AgreementHelper.report(20, pkgName);
                ActionTracker.track("ACTION_INSTALL_FINISH", pkgName);
                InstallTracker.onInstalled(pkgName);
            }
        }

        // Runs after the branch above, so listeners get APP_INSTALL or APP_REPLACE before the
        // cache refresh; an empty name skips this step.
        if (("android.intent.action.PACKAGE_ADDED".equals(action)
                || "android.intent.action.PACKAGE_REPLACED".equals(action)) && !TextUtils.isEmpty(pkgName)) {
            // 自动删除安装包
            if (SettingPrefs.getInstance().isAutoDeleteAfterInstall()) {
                ApkInstaller.getInstance().notifyInstalled(pkgName);
            }
            // 刷新应用字段: 是否安装状态
            PackageCacheHelper.refresh(pkgName);
        }

    }


}
