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

    /** True when something (a file, even empty, or a folder) is at the path. */
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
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

    /** The extension after the last dot of the file name ("jpg"), "" when there is none. */
    public static String getExtension(String path) {
        String name = new java.io.File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
