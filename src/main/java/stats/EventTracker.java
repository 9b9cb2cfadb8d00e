package stats;

import java.util.Map;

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

    /** An event with its parameters, e.g. a page's stay duration. */
    public static void track(String event, Map<String, String> params) {
        Analytics.record("event", event, params);
    }
}
