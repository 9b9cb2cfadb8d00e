/*
 * Records where a game's download started: its app id, the reason, the page and that page's
 * source.
 */
package tracker;

import analytics.Analytics;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 下载统计：一个游戏的下载从哪里开始
 */
public final class DownloadTracker {

    private DownloadTracker() {
    }

    public static void reportStart(AppInfo app, String reason, String pageName, String pageSource) {
        Analytics.record("download_start", app.getAppId(), reason, pageName, pageSource);
    }
}
