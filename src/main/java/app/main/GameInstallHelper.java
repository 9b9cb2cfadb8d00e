/*
 * Decides how a game described by an AppInfo is opened: install from a finished download, launch
 * an installed package, or go to the game detail page. A download task is looked up by the app's
 * file hash and, when none is found, by the hash of its quicken copy. The file counts as present
 * if either the task's path or the APK path derived from it exists. installGame and
 * isInstallFileReady share this lookup, and showLoginRequiredDialog uses them to choose what the
 * login dialog's confirm button does.
 */
package app.main;

import dialog.CommonDialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import util.FileUtils;
import util.ToastUtils;

import download.DownloadManager2;

import app.common.ApkInstaller;

import util.ApkUtils;

import lifecycle.ActivityStack;

import app.AppJumper;

/**
 * 游戏安装逻辑统一处理
 */
public class GameInstallHelper {

    /**
     * 安装游戏
     */
    public static void installGame(AppInfo appInfo, String fromText) {
        if (appInfo == null) {
            return;
        }
        // 尝试通过 createQuickenCopy 获取快游戏副本的 hash
        AppInfo quickAppInfo = appInfo.createQuickenCopy();
        String hash = appInfo.getFileHash();
        DownloadFile downloadFile = DownloadManager2.getTaskByKey(
                DownloadManager2.getTaskByKey(hash) == null && quickAppInfo != null ? quickAppInfo.getFileHash() : hash);
        // A missing task, an unfinished state, or the absence of both file paths is treated as a
        // deleted package. A toast is shown and the detail page opened so the game can be
        // downloaded again.
        if (downloadFile == null
                || downloadFile.getState() != DownloadFile.STATE_FINISHED
                || (!FileUtils.exists(downloadFile.getFilePath())
                && !FileUtils.exists(ApkUtils.getApkPath(downloadFile.getFilePath())))) {
            ToastUtils.show("安装文件已删除，请重新下载");
            AppJumper.jumpToGameDetail(appInfo.getAppId(), appInfo.getAppName(), fromText);
            return;
        }
        // Prefers the task's own file path and uses the derived APK path only when the first is
        // absent.
        String apkPath = FileUtils.exists(downloadFile.getFilePath())
                ? downloadFile.getFilePath()
                : ApkUtils.getApkPath(downloadFile.getFilePath());
        ApkInstaller.getInstance().install(apkPath);
    }

    /**
     * 检查安装文件是否存在且可用
     */
    public static boolean isInstallFileReady(AppInfo appInfo) {
        if (appInfo == null) {
            return false;
        }
        AppInfo quickAppInfo = appInfo.createQuickenCopy();
        DownloadFile downloadFile = DownloadManager2.getTaskByKey(appInfo.getFileHash());
        if (downloadFile == null && quickAppInfo != null) {
            downloadFile = DownloadManager2.getTaskByKey(quickAppInfo.getFileHash());
        }
        return downloadFile != null
                && downloadFile.getState() == DownloadFile.STATE_FINISHED
                && (FileUtils.exists(downloadFile.getFilePath())
                || FileUtils.exists(ApkUtils.getApkPath(downloadFile.getFilePath())));
    }

    /**
     * 跳转到游戏详情页
     */
    public static void openGameDetail(AppInfo appInfo, String fromText, View view) {
        AppJumper.jumpToGameDetail(appInfo.getAppId(), appInfo.getAppName(), fromText);
    }

    /**
     * 显示登录弹窗
     */
    public static void showLoginDialog(Context context, String title, String positiveText,
                                       View.OnClickListener listener) {
        if (context == null) {
            return;
        }

        CommonDialog dialog = new CommonDialog(context, title);
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setMessageSize(18);
        dialog.setConfirmButton(positiveText, listener);
        dialog.setCancelText("取消");
        dialog.show();
    }

    /**
     * 显示登录弹窗，并附带启动/安装/下载意图
     */
    public static void showLoginRequiredDialog(AppInfo appInfo, String fromText) {
        // The top activity serves as the dialog context; without one, nothing is shown.
        Context context = ActivityStack.getInstance().getTopActivity();
        if (context == null || appInfo == null) {
            return;
        }

        // Checks run in the order installed, install file ready, then neither. An installed game
        // is launched even if a package is also on disk.
        String packageName = appInfo.getPackageName();

        // 1. 如果已安装 -> 弹出登录弹框，点击后"启动安装的游戏"
        if (ApkUtils.isInstalled(packageName)) {
            showLoginDialog(context, "请先完成游戏登录", "启动", v -> startGame(context, packageName, v));
            return;
        }

        // 2. 如果未安装且安装包存在 -> 弹出登录弹框，点击后"安装应用"
        if (isInstallFileReady(appInfo)) {
            showLoginDialog(context, "请先完成游戏登录", "安装", v -> installGameFromDialog(appInfo, fromText, v));
            return;
        }

        // 3. 安装包不存在 -> 弹出登录弹框，点击后"跳转游戏详情页"
        showLoginDialog(context, "请先完成游戏登录", "下载游戏", v -> openGameDetail(appInfo, fromText, v));
    }

    /**
     * 启动已安装的游戏
     */
    public static void startGame(Context context, String packageName, View view) {
        ActivityUtils.launchApp(context, packageName);
    }

    /**
     * 安装游戏（弹框场景）
     */
    public static void installGameFromDialog(AppInfo appInfo, String fromText, View view) {
        installGame(appInfo, fromText);
    }
}
