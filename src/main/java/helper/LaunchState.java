package helper;

import app.main.AppPreferences;

/**
 * 启动闪屏标记：下次进入首页时是否走闪屏广告流程（持久化）
 */
public final class LaunchState {

    private static final String KEY_SPLASH_PENDING = "SPLASH_PENDING";

    private LaunchState() {
    }

    /** true after a login (the next start shows the splash ad); the home clears it once handled. */
    public static void setSplashFlag(boolean pending) {
        AppPreferences.getInstance().putBoolean(KEY_SPLASH_PENDING, pending);
    }

    public static boolean isSplashPending() {
        return AppPreferences.getInstance().getBoolean(KEY_SPLASH_PENDING, false);
    }
}
