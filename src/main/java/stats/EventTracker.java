package stats;

import analytics.Analytics;

/**
 * 事件埋点
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void track(String event) {
        Analytics.record("event", event);
    }
}
