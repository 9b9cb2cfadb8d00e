package analytics;

import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

/**
 * 埋点事件记录：没有统计服务器，事件只保存在内存（最近 200 条）并写日志
 */
public final class Analytics {
    private static final int MAX_EVENTS = 200;
    private static final ArrayDeque<String> EVENTS = new ArrayDeque<>();

    private Analytics() {
    }

    public static void trackEvent(String event) {
        record("event", event);
    }

    /**
     * Stores one event as "type|field|field..."; the oldest is dropped once 200 are kept.
     */
    public static void record(String type, Object... fields) {
        StringBuilder line = new StringBuilder(type);
        for (Object field : fields) {
            line.append('|').append(field);
        }
        String event = line.toString();
        synchronized (EVENTS) {
            if (EVENTS.size() >= MAX_EVENTS) {
                EVENTS.pollFirst();
            }
            EVENTS.addLast(event);
        }
        Logger.log("Analytics", event);
    }

    /** The kept events, oldest first; with a non-empty type only those of that type. */
    public static List<String> getEvents(String type) {
        List<String> result = new ArrayList<>();
        synchronized (EVENTS) {
            for (String event : EVENTS) {
                if (TextUtils.isEmpty(type) || event.startsWith(type + "|")) {
                    result.add(event);
                }
            }
        }
        return result;
    }
}
