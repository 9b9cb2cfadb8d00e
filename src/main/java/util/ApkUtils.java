package util;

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

    public static boolean isNewbieFloatDisabled() {
        return AppConfig.newbieFloatDisabled;
    }

    public static boolean shouldShowStartupDialog() {
        return AppConfig.showStartupDialog;
    }

    public static boolean shouldSkipHomePopups() {
        return isReviewMode();
    }
}
