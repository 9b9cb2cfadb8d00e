package analytics;

/**
 * 点击埋点
 */
public final class ClickTracker {

    private ClickTracker() {
    }

    public static void trackClick(String pageName, String pageId, String name) {
        Analytics.record("click", pageName, pageId, name);
    }

    /** A click with an extra feature text, e.g. "点击关闭" on a float. */
    public static void trackClickWithExtra(String pageName, String pageId, String name, String feature) {
        Analytics.record("click", pageName, pageId, name, feature);
    }
}
