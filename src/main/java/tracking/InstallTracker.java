/*
 * Records a finished game install by its package name.
 */
package tracking;

import analytics.Analytics;

/**
 * 安装统计：游戏安装完成
 */
public final class InstallTracker {

    private InstallTracker() {
    }

    public static void onInstalled(String packageName) {
        Analytics.record("install_finish", packageName);
    }
}
