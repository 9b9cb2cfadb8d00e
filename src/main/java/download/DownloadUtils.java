/*
 * Builds the progress texts of a download from its statistics, formatting byte counts through
 * ApkUtils.formatFileSize.
 */
package download;

import com.brivivia.framework.download.core.DownloadFile;

import util.ApkUtils;

/**
 * 下载进度文字
 */
public final class DownloadUtils {

    private DownloadUtils() {
    }

    /** "12.0M/56.7M"; only the downloaded size while the total is unknown. */
    public static String getSizeText(DownloadFile file) {
        DownloadFile.Statis statis = file.getStatis();
        String done = ApkUtils.formatFileSize(statis.downloadedSize);
        // A total of zero or less means the size is not known yet, so the text shows "12.0M"
        // rather than "12.0M/0".
        return statis.totalSize > 0 ? done + "/" + ApkUtils.formatFileSize(statis.totalSize) : done;
    }

    /** "1.2M/s". */
    public static String getSpeedText(DownloadFile file) {
        return ApkUtils.formatFileSize(file.getStatis().speed) + "/s";
    }
}
