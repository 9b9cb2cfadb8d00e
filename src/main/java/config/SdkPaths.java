package config;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;

import java.io.File;

/**
 * SDK 文件目录
 */
public final class SdkPaths {
    /** Downloaded plugins and packages: the app's external files "download" folder, else its own files. */
    public static final String DOWNLOAD_DIR = downloadDir();

    private SdkPaths() {
    }

    private static String downloadDir() {
        Context context = BaseApplication.getAppContext();
        File dir = context.getExternalFilesDir("download");
        return (dir != null ? dir : new File(context.getFilesDir(), "download")).getAbsolutePath();
    }
}
