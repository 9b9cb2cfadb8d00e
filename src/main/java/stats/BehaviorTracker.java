/*
 * Two static shortcuts that record an event name under the "open" or "action" category.
 */
package stats;

import analytics.Analytics;

/**
 * 行为埋点：页面打开与用户操作
 */
public final class BehaviorTracker {

    private BehaviorTracker() {
    }

    public static void trackOpen(String event) {
        Analytics.record("open", event);
    }

    public static void trackAction(String event) {
        Analytics.record("action", event);
    }
}
