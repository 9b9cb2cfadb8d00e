/*
 * Decides how to present an available update and holds the state for it: the latest UpdateInfo,
 * the open dialog, the running download and a soft reference to the activity. When the flag passed
 * to checkUpdate is false, the dialog is shown immediately. Otherwise an already downloaded and
 * current APK leads straight to the dialog. On a network reported as neither "unknown" nor "wifi",
 * the dialog is also shown at once. Otherwise the APK is downloaded silently, and the download
 * callbacks show the dialog on completion or error.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import b0.SilentDownloader;

import com.brivivia.android.common.entity.UpdateInfo;
import com.brivivia.android.ui.dialog.UpdateAppDialog;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import java.lang.ref.SoftReference;

import log.Logger;
import lifecycle.ActivityStack;
import util.FileUtils;
import q5.NetworkUtils;

import download.DownloadManager;
import download.DownloadManager2;

/**
 * 应用更新弹窗管理
 * <p>
 * 管理App更新弹窗的显示和下载
 */

public class UpdateManager implements DownloadManager.Listener {

    public static UpdateManager instance;

    public UpdateInfo updateInfo;

    public UpdateAppDialog updateDialog;

    public DownloadManager downloadTask;

    public SoftReference<Activity> activityRef;

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }


    @Override
    public void onDownloadProgress(DownloadFile file, int progress) {
        // 5 表示下载完成
        if (progress == 5) {
            Logger.info("UpdateApp", "===onProgressChanged finished ");
            // The finished task is dropped before the dialog appears, so a later check starts a
            // new download object.
            cancelDownloadTask();
            showUpdateDialog();
        }
    }

    @Override
    public void onDownloadError(DownloadFile file, int errorCode) {
        Logger.info("UpdateApp", "=== onError：" + errorCode);
        // A failed silent download still ends with the update dialog.
        cancelDownloadTask();
        showUpdateDialog();
    }

    public final void cancelDownloadTask() {
        if (downloadTask != null) {
            downloadTask.cancel();
            downloadTask = null;
        }
    }

    /**
     * 获取下载的apk的版本号
     */
    public final int getApkVersionCode(Context context, String filePath) {
        // Fallback when the archive cannot be read. For example, a required version of 1200 is
        // greater than 1000, so checkUpdate deletes the file.
        int versionCode = 1000;
        try {

            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(filePath,
                    PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public final void showUpdateDialog() {
        // Keeps a single dialog: a second request while one is showing does nothing.
        if (updateDialog != null && updateDialog.isShowing()) {
            Logger.info("UpdateApp", "=== 弹窗正在显示 ===");
            return;
        }

        Activity activity = null;
        // Prefers the activity passed to checkUpdate and falls back to the current top activity if
        // it was never set or has been collected.
        if (activityRef != null && activityRef.get() != null) {
            activity = activityRef.get();
        } else {
            activity = ActivityStack.getInstance().getTopActivity();
        }

        Logger.info("UpdateApp", "=== 显示更新弹窗,mUpdateInfo=" + updateInfo + ",activity=" + activity);
        if (updateInfo != null && activity != null) {
            if (!ActivityUtils.isActivityAlive(activity)) {
                return;
            }
            try {
                Logger.info("UpdateApp", "=== 显示更新弹窗 show ===");
                updateDialog =
                        new UpdateAppDialog(activity, updateInfo);
                updateDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void checkUpdate(Activity context, boolean manual, UpdateInfo info) {
        if (!ActivityUtils.isActivityAlive(context)) {
            return;
        }
        // State is saved before the showing check, so a later showUpdateDialog uses the newest
        // info even when this call returns early.
        activityRef = new SoftReference<>(context);
        updateInfo = info;

        if (updateDialog != null && updateDialog.isShowing()) {
            Logger.info("UpdateApp", "=== 弹窗正在显示 ===");
            return;
        }

        // This path skips all download handling.
        if (!manual) {
            Logger.info("UpdateApp", "用户手动更新显示更新弹窗");
            showUpdateDialog();
            return;
        }

        // Without app info nothing is shown at all.
        AppInfo appInfo = info.getAppInfo();
        if (appInfo != null) {
            String key = appInfo.getFileHash();

            DownloadFile downloadFile = DownloadManager2.getTaskByKey(key);
            boolean isDownloaded = false;
            if (downloadFile != null) {
                // Counts as downloaded only when the task is finished and the file is valid. The
                // version check below can still reject it.
                isDownloaded = downloadFile.getState() == DownloadFile.STATE_FINISHED && FileUtils.isFileValid(downloadFile.getFilePath());
                int versionCode = getApkVersionCode(context, downloadFile.getFilePath());
                Logger.info("UpdateApp", "hepler ===origin version=" + appInfo.getVersionCode() + ",downLoadApkVersion=" + versionCode);
                // An APK older than the advertised version is deleted and treated as not
                // downloaded.
                if (appInfo.getVersionCode() > versionCode) {
                    FileUtils.deleteFile(downloadFile.getFilePath());
                    isDownloaded = false;
                }
            }
            Logger.info("UpdateApp", "hepler ===key=" + key + "===isDownloaded=" + isDownloaded);

            //已下载，升级提示
            if (isDownloaded) {
                Logger.info("UpdateApp", "===已下载,显示更新弹窗，提示免流量升级");
                showUpdateDialog();
                return;
            } else {
                String networkType = NetworkUtils.getNetworkType();
                // The comparison ignores case. Only "unknown" and "wifi" proceed to the silent
                // download.
                if (!"unknown".equalsIgnoreCase(networkType) && !"wifi".equalsIgnoreCase(networkType)) {
                    Logger.info("UpdateApp", "===非wifi环境显示更新弹窗");
                    showUpdateDialog();
                    return;
                } else {
                    Logger.info("UpdateApp", "===wifi环境静默下载");

                    // onReady creates the download with this object as listener, so
                    // onDownloadProgress and onDownloadError lead back to showUpdateDialog.
                    SilentDownloader.download(appInfo, "", new SilentDownloader.Callback() {

                        @Override
                        public void onReady() {
                            downloadTask = new DownloadManager(UpdateManager.this);
                            downloadTask.start();
                        }
                    });

                }
            }
        }
    }
}
