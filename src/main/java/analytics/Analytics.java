/*
 * Turns each event into one pipe-joined line and writes it to Logger under the Analytics tag;
 * record("click", "home", 3) logs click|home|3, and null fields appear as null.
 */
package analytics;

import log.Logger;

/**
 * 埋点事件记录：没有统计服务器，事件只写日志
 */
public final class Analytics {
    private Analytics() {
    }

    public static void trackEvent(String event) {
        record("event", event);
    }

    /**
     * Logs one event as "type|field|field...".
     */
    public static void record(String type, Object... fields) {
        StringBuilder line = new StringBuilder(type);
        for (Object field : fields) {
            line.append('|').append(field);
        }
        Logger.log("Analytics", line.toString());
    }
}
