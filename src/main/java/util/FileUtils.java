package util;

import android.text.TextUtils;

import java.io.File;
import java.net.URLConnection;

/**
 * 文件工具
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The last segment of a path or URL, without its query or fragment. */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = path.replaceFirst("[?#].*$", "");
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /** True for an existing, non-empty regular file. */
    public static boolean isFileValid(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    /** Deletes the file if it exists; returns whether it is gone afterwards. */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** The MIME type its name suggests (image/jpeg for .jpg), else application/octet-stream. */
    public static String getMimeType(String path) {
        String type = path == null ? null : URLConnection.guessContentTypeFromName(getFileName(path));
        return type == null ? "application/octet-stream" : type;
    }
}
