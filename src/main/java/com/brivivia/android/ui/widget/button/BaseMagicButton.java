package com.brivivia.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import app.main.GameInstallHelper;
import download.DownloadManager;
import download.DownloadManager2;
import util.ApkUtils;
import util.FileUtils;

/**
 * 游戏按钮基类：点击按标签里的游戏下载、暂停、继续、安装或打开，文字随下载进度变化
 */
public class BaseMagicButton extends AppCompatTextView implements DownloadManager.Listener {
    /** Follows the downloads while the button is attached to a window. */
    private final DownloadManager downloads = new DownloadManager(this);

    public BaseMagicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> onTap());
    }

    /**
     * Goes on with the game's download task: a tap (byTap) pauses a running one, which otherwise
     * runs on; a paused or failed one goes on; a finished one opens the installed game, installs
     * the package, or downloads again when the package is gone.
     */
    public static void handleDownload(String fileHash, String packageName, boolean byTap) {
        DownloadFile task = DownloadManager2.getTaskByKey(fileHash);
        if (task == null) {
            return;
        }
        boolean finished = task.getState() == DownloadFile.STATE_FINISHED;
        if (task.getState() == DownloadFile.STATE_WAITING || task.getState() == DownloadFile.STATE_DOWNLOADING) {
            if (byTap) {
                DownloadManager2.pause(task);
            }
        } else if (finished && ApkUtils.isInstalled(packageName)) {
            ActivityUtils.launchApp(null, packageName);
        } else if (finished && FileUtils.exists(task.getFilePath())) {
            GameInstallHelper.installGame(task.getAppInfo(), "下载");
        } else {
            DownloadManager2.download(task.getKey(), task.getUrl(), task.getFilePath(), task.getAppInfo());
        }
    }

    /** Shows the state of the game held in the tag. */
    public void refreshState() {
        AppInfo app = getTag() instanceof AppInfo ? (AppInfo) getTag() : null;
        if (app == null) {
            return;
        }
        DownloadFile task = DownloadManager2.getTaskByKey(app.getFileHash());
        if (ApkUtils.isInstalled(app.getPackageName())) {
            setText("打开");
        } else if (task == null) {
            setText("下载");
        } else if (task.getState() == DownloadFile.STATE_WAITING) {
            setText("等待中");
        } else if (task.getState() == DownloadFile.STATE_DOWNLOADING) {
            setText(task.getStatis().getProgress() + "%");
        } else if (task.getState() == DownloadFile.STATE_PAUSED) {
            setText("继续");
        } else if (task.getState() == DownloadFile.STATE_FAILED) {
            setText("重试");
        } else {
            setText(FileUtils.exists(task.getFilePath()) ? "安装" : "下载");
        }
    }

    /** Opens the installed game, goes on with its task, or starts its download. */
    private void onTap() {
        if (!(getTag() instanceof AppInfo)) {
            return;
        }
        AppInfo app = (AppInfo) getTag();
        if (ApkUtils.isInstalled(app.getPackageName())) {
            ActivityUtils.launchApp(getContext(), app.getPackageName());
        } else if (DownloadManager.hasTask(app.getFileHash())) {
            handleDownload(app.getFileHash(), app.getPackageName(), true);
        } else {
            DownloadManager.startDownload(app, "", true, null);
        }
        refreshState();
    }

    @Override
    public void onDownloadProgress(DownloadFile file, int state) {
        refreshState();
    }

    @Override
    public void onDownloadStateChanged(DownloadFile file, int state) {
        refreshState();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        downloads.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        downloads.cancel();
        super.onDetachedFromWindow();
    }
}
