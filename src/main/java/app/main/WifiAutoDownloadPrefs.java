/*
 * Stores per-user boolean flags for Wi-Fi auto-download in a dedicated preferences file. Each flag
 * key is a family prefix, then the current user id, then "_" and the caller's key. The same caller
 * key therefore stays separate for different users and for the three families: auto-start,
 * auto-download and check. For example, user 42 with key "abc" in the auto-download family becomes
 * "wifi_auto_download_prefix_u42_abc".
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivia.framework.base.BaseApplication;

import app.prefs.BasePreferences;

import account.UserSession;

/**
 * 当前用户Wifi环境下自动下载记录
 */
public class WifiAutoDownloadPrefs extends BasePreferences {
    private static final String PREFIX_WIFI_AUTO_DOWNLOAD = "wifi_auto_download_prefix_u";

    private static final String PREFIX_WIFI_AUTO_START_DOWNLOAD = "wifi_auto_start_download_prefix_u";

    private static final String PREFIX_WIFI_AUTO_DOWNLOAD_CHECK = "wifi_auto_download_check_prefix_u";

    public static WifiAutoDownloadPrefs instance;

    public static synchronized WifiAutoDownloadPrefs getInstance() {
        if (instance == null) {
            // Uses the application context and the same file name that getPrefs opens.
            instance = new WifiAutoDownloadPrefs(BaseApplication.getAppContext(), "btgo_wifi_auto_download");
        }
        return instance;
    }

    public WifiAutoDownloadPrefs(Context context, String file) {
        super(context, file);
    }


    public boolean isAutoStartEnabled(String key) {
        // A flag that was never written reads as false.
        return getBoolean(PREFIX_WIFI_AUTO_START_DOWNLOAD + UserSession.getUserId() + "_" + key, false);
    }

    public boolean isAutoDownloadEnabled(String key) {
        return getBoolean(PREFIX_WIFI_AUTO_DOWNLOAD + UserSession.getUserId() + "_" + key, false);
    }

    public boolean isCheckEnabled(String key) {
        return getBoolean(PREFIX_WIFI_AUTO_DOWNLOAD_CHECK + UserSession.getUserId() + "_" + key, false);
    }


    public void setAutoStartEnabled(String key, boolean enable) {
        putBoolean(PREFIX_WIFI_AUTO_START_DOWNLOAD + UserSession.getUserId() + "_" + key, enable);
    }

    public void setAutoDownloadEnabled(String key, boolean enable) {
        putBoolean(PREFIX_WIFI_AUTO_DOWNLOAD + UserSession.getUserId() + "_" + key, enable);
    }

    public void setCheckEnabled(String key, boolean enable) {
        putBoolean(PREFIX_WIFI_AUTO_DOWNLOAD_CHECK + UserSession.getUserId() + "_" + key, enable);
    }

    public boolean hasDownloadRecord(String key) {
        try {
            // Unlike the getter, contains tells a never-written entry apart from one explicitly
            // set to false. Any exception is reported as no record.
            return getPrefs().contains(PREFIX_WIFI_AUTO_DOWNLOAD + UserSession.getUserId() + "_" + key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean hasCheckRecord(String key) {
        // This variant has no exception guard, unlike hasDownloadRecord.
        return getPrefs().contains(PREFIX_WIFI_AUTO_DOWNLOAD_CHECK + UserSession.getUserId() + "_" + key);
    }

    public void clearDownloadRecord(String key) {
        // Removes only the auto-download entry. The auto-start and check entries for the same key
        // remain.
        remove(PREFIX_WIFI_AUTO_DOWNLOAD + UserSession.getUserId() + "_" + key);
    }

    public final SharedPreferences getPrefs() {
        // Opens the file by name in private mode on each call.
        return getContext().getSharedPreferences("btgo_wifi_auto_download", Context.MODE_PRIVATE);
    }
}
