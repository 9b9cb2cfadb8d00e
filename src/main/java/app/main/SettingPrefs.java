/*
 * Typed accessors over a separate preference file for user settings, reached through a lazily
 * created shared instance built from the application context. Each accessor reads or writes one
 * key with a fixed default. The game recommendation switch prefixes its key with the current user
 * id, so each user keeps their own choice.
 */
package app.main;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;

import app.prefs.BasePreferences;

import account.UserSession;

/**
 * 设置相关的配置
 */
public class SettingPrefs extends BasePreferences {

    public static SettingPrefs instance;

    public SettingPrefs(Context context, String preferenceFileName) {
        super(context, preferenceFileName);
    }

    public static synchronized SettingPrefs getInstance() {
        if (instance == null) {
            Context context = BaseApplication.getAppContext();
            instance = new SettingPrefs(context, "btgo_setting");
        }
        return instance;
    }


    /**
     * 设置仅 WIFI 下载
     */
    public void setOnlyWifiDownload(boolean wifiDownload) {
        putBoolean("only_wifi_download", wifiDownload);
    }

    public boolean isOnlyWifiDownload() {
        // Defaults to true, as do auto-delete and auto-install, so these behaviours are on until
        // turned off.
        return getBoolean("only_wifi_download", true);
    }

    /**
     * 设置安装后自动删除安装包
     */
    public void setAutoDeleteAfterInstall(boolean autoDeleteAfterInstall) {
        // The key text is spelled atuo_. It must stay exactly as written, or previously saved
        // values will no longer be found.
        putBoolean("atuo_delete_after_install", autoDeleteAfterInstall);
    }

    public boolean isAutoDeleteAfterInstall() {
        return getBoolean("atuo_delete_after_install", true);
    }

    /**
     * 设置自动安装
     */
    public void setAutoInstall(boolean autoInstall) {
        putBoolean("atuo_install", autoInstall);
    }

    public boolean isAutoInstall() {
        return getBoolean("atuo_install", true);
    }

    /**
     * 用户登出
     */
    public void setUserLogout(boolean isUserLogout) {
        putBoolean("user_logout", isUserLogout);
    }

    public boolean isUserLogout() {
        return getBoolean("user_logout", false);
    }

    public boolean isGameRecommendEnabled() {
        // The key is the user id directly followed by game_recommend, with no separator.
        return getBoolean(UserSession.getUserId() + "game_recommend", true);
    }

    public void setGameRecommendEnabled(boolean enabled) {
        putBoolean(UserSession.getUserId() + "game_recommend", enabled);
    }

    public boolean isLicenceShowed() {
        return getBoolean("has_showed_licence", false);
    }

    public void setLicenceShowed(boolean shower) {
        putBoolean("has_showed_licence", shower);
    }

}
