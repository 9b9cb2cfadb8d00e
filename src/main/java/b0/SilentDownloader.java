package b0;

import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;

import java.io.File;

import download.DownloadManager2;

/**
 * 静默下载安装包（wifi 下的更新包）
 */
public final class SilentDownloader {

    private SilentDownloader() {
    }

    /**
     * Starts (or keeps) the download of the app's package under its file hash, into dir, or
     * files/download when dir is empty, then calls onReady. Without a URL or hash nothing starts
     * and onReady is not called.
     */
    public static void download(AppInfo appInfo, String dir, Callback callback) {
        String key = appInfo.getFileHash();
        String url = appInfo.getDownloadUrl();
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(url)) {
            return;
        }
        File folder = TextUtils.isEmpty(dir)
                ? new File(BaseApplication.getAppContext().getFilesDir(), "download")
                : new File(dir);
        DownloadManager2.download(key, url, new File(folder, key + ".apk").getPath(), appInfo);
        if (callback != null) {
            callback.onReady();
        }
    }

    /** 任务已就绪回调 */
    public interface Callback {
        void onReady();
    }
}
