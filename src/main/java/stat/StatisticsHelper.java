package stat;

import analytics.Analytics;

/**
 * 统计帮助类：banner 与入口点击
 */
public final class StatisticsHelper {

    private StatisticsHelper() {
    }

    /** A tap on banner number index of the named position. */
    public static void trackBannerClick(String pageId, String pageName, String position, String name, String msgId, int index) {
        Analytics.record("banner", pageName, pageId, position, name, msgId, index);
    }

    public static void trackClick(String pageName, String module, String name) {
        Analytics.record("click", pageName, module, name);
    }
}
