package util;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;

import app.api.AppConfigLoader;
import config.AppConfig;

/**
 * 应用运行模式开关（来自应用全局配置）
 */
public final class ApkUtils {

    /** MainPresenter's bus name: the home refreshes its floats when the config arrives. */
    private static final String CONFIG_TARGET = "AppConfigDL_MAIN_PRESENTER";

    private ApkUtils() {
    }

    /** Fetches the app config (10608) once per process, unless it has already been fetched. */
    public static void initConfig() {
        if (AppConfig.config == null) {
            AppConfigLoader.loadAppConfig(CONFIG_TARGET);
        }
    }

    /** Review mode: the store runs reduced (no floats, no home pop-ups). */
    public static boolean isReviewMode() {
        return AppConfig.reviewMode;
    }

    /** The activities page shows its activities tab only. */
    public static boolean isStrategyHidden() {
        return AppConfig.strategyHidden;
    }

    public static boolean isNewbieFloatDisabled() {
        return AppConfig.newbieFloatDisabled;
    }

    public static boolean shouldShowStartupDialog() {
        return AppConfig.showStartupDialog;
    }

    public static boolean shouldSkipHomePopups() {
        return isReviewMode();
    }

    /** A size in bytes for people: "512B", "3.4K", "56.7M", "1.2G". */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"K", "M", "G"};
        double size = bytes;
        int unit = -1;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(java.util.Locale.US, "%.1f%s", size, units[unit]);
    }

    /** Whether a package of that name is installed on the device. */
    public static boolean isInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            BaseApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The path with the ".apk" ending an installer needs ("a/b" gives "a/b.apk"; "a/b.apk" stays). */
    public static String getApkPath(String path) {
        return path == null || path.endsWith(".apk") ? path : path + ".apk";
    }

    /** The file's bytes as Base64 (no line breaks); "" when it cannot be read. */
    public static String encodeFile(String path) {
        try {
            return android.util.Base64.encodeToString(java.nio.file.Files.readAllBytes(new java.io.File(path).toPath()),
                    android.util.Base64.NO_WRAP);
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
