package download;

import android.os.Handler;
import android.os.Looper;

import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import b0.SilentDownloader;
import util.ToastUtils;

/**
 * 游戏下载入口与下载监听：start 后在主线程收到所有下载任务的进度和状态变化，cancel 后不再收到
 */
public class DownloadManager {
    private static final List<DownloadManager> STARTED = new CopyOnWriteArrayList<>();
    private static Handler mainHandler;

    private final Listener listener;

    public DownloadManager(Listener listener) {
        this.listener = listener;
    }

    /** Whether the game of that file hash has a download task, in any state. */
    public static boolean hasTask(String fileHash) {
        return DownloadManager2.getTaskByKey(fileHash) != null;
    }

    /**
     * Starts the game's download into dir (files/download when empty), as SilentDownloader does;
     * showTip: a toast tells the user it started.
     */
    public static void startDownload(AppInfo appInfo, String dir, boolean showTip, SilentDownloader.Callback callback) {
        SilentDownloader.download(appInfo, dir, callback);
        if (showTip && hasTask(appInfo.getFileHash())) {
            ToastUtils.show("已开始下载");
        }
    }

    public void start() {
        if (!STARTED.contains(this)) {
            STARTED.add(this);
        }
    }

    public void cancel() {
        STARTED.remove(this);
    }

    /** Bytes arrived: onDownloadProgress with the task's state, on the main thread. */
    static void dispatchProgress(final DownloadFile file) {
        final int state = file.getState();
        post(() -> {
            for (DownloadManager manager : STARTED) {
                manager.listener.onDownloadProgress(file, state);
            }
        });
    }

    /**
     * The task's state changed: onDownloadStateChanged, then for a failure onDownloadError and for
     * the end onDownloadProgress (the download is complete), on the main thread.
     */
    static void dispatchState(final DownloadFile file, final int errorCode) {
        final int state = file.getState();
        post(() -> {
            for (DownloadManager manager : STARTED) {
                manager.listener.onDownloadStateChanged(file, state);
                if (state == DownloadFile.STATE_FAILED) {
                    manager.listener.onDownloadError(file, errorCode);
                } else if (state == DownloadFile.STATE_FINISHED) {
                    manager.listener.onDownloadProgress(file, state);
                }
            }
        });
    }

    private static synchronized void post(Runnable task) {
        // A test host may replace the main looper; follow it.
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }

    /** 下载回调：各取所需 */
    public interface Listener {
        /** Bytes arrived (state 3 downloading) or the download completed (state 5); the file holds the counts. */
        default void onDownloadProgress(DownloadFile file, int state) {
        }

        /** The task moved to state: 1 waiting, 3 downloading, 4 paused, 5 finished, 6 failed. */
        default void onDownloadStateChanged(DownloadFile file, int state) {
        }

        /** errorCode: the HTTP status, or DownloadManager2.ERROR_IO. */
        default void onDownloadError(DownloadFile file, int errorCode) {
        }
    }
}
