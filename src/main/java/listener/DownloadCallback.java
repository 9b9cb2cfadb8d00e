package listener;

import com.brivivia.framework.download.core.DownloadFile;

/**
 * 单个下载任务的回调（主线程）
 */
public interface DownloadCallback {
    /** status: 1 waiting, 3 downloading, 5 finished (see DownloadFile). */
    void onStatusChanged(DownloadFile downloadFile, int status);

    /** errorCode: the HTTP status, or DownloadManager2.ERROR_IO. */
    void onFailed(DownloadFile downloadFile, int errorCode);
}
