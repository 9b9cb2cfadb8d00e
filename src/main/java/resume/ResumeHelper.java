package resume;

import android.os.SystemClock;

import app.main.RedDotManager;

/**
 * 首页回到前台时刷新红点等轻量数据
 */
public final class ResumeHelper {

    /** Resumes closer together than this do not request again. */
    private static final long MIN_INTERVAL_MS = 60_000L;

    private static long lastRefresh;

    private ResumeHelper() {
    }

    /** Requests fresh red-dot counts, at most once a minute. */
    public static void refresh() {
        long now = SystemClock.elapsedRealtime();
        if (lastRefresh != 0 && now - lastRefresh < MIN_INTERVAL_MS) {
            return;
        }
        lastRefresh = now;
        RedDotManager.getInstance().requestRedDotInfos();
    }
}
