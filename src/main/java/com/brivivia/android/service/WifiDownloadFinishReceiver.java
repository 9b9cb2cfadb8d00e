/*
 * Installs a finished download when its broadcast arrives. The fileKey extra looks up the task in
 * DownloadManager2. If the task is finished and a file exists at its path or at the path ApkUtils
 * derives from it, that file goes to ApkInstaller and an install action is tracked with appId and
 * appName. Otherwise a toast is shown.
 */
package com.brivivia.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivivia.framework.download.core.DownloadFile;

import tracker.ActionTracker;

import util.FileUtils;
import util.ToastUtils;

import download.DownloadManager2;

import app.common.ApkInstaller;

import util.ApkUtils;

/**
 * 立即安装广播接收器
 */

public class WifiDownloadFinishReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String fileKey = intent.getStringExtra("fileKey");
        String appId = intent.getStringExtra("appId");
        String appName = intent.getStringExtra("appName");

        DownloadFile file = DownloadManager2.getTaskByKey(fileKey);
        if (file != null && file.getState() == DownloadFile.STATE_FINISHED && (
                FileUtils.exists(file.getFilePath()) || FileUtils.exists(ApkUtils.getApkPath(file.getFilePath())))) {
            String apkPath;
            // When both files exist, the stored path wins over the derived one.
            if (FileUtils.exists(file.getFilePath())) {
                apkPath = file.getFilePath();
            } else {
                apkPath = ApkUtils.getApkPath(file.getFilePath());
            }
            ApkInstaller.getInstance().install(apkPath);
            ActionTracker.track("ACTION_DOWNLOAD_INSTALL", appId, appName);
        } else {
            ToastUtils.show("安装文件已删除，请重新下载");
        }

    }
}
