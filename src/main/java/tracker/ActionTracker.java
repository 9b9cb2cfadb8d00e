package tracker;

import analytics.Analytics;

/**
 * 操作埋点
 */
public final class ActionTracker {

    private ActionTracker() {
    }

    public static void onAction(String action) {
        Analytics.record("action", action);
    }

    public static void onEvent(String event) {
        Analytics.record("event", event);
    }

    /** An action with its details, e.g. the game and the item tapped. */
    public static void track(String action, String... params) {
        Analytics.record("action", action, String.join("|", params));
    }
}
