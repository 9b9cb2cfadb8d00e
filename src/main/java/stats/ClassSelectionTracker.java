package stats;

import android.os.SystemClock;

import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;

import analytics.Analytics;

/**
 * 使用时长与分类选择埋点：应用在前台的时长按会话累计，退出时汇总
 */
public final class ClassSelectionTracker {
    private static long sessionStart;
    private static long resumedAt;
    private static long foregroundMs;

    private ClassSelectionTracker() {
    }

    public static synchronized void trackStart() {
        sessionStart = SystemClock.elapsedRealtime();
        Analytics.record("session", "start");
    }

    public static synchronized void trackResume() {
        if (resumedAt == 0) {
            resumedAt = SystemClock.elapsedRealtime();
        }
    }

    /** Adds the time since the last resume to the foreground total. */
    public static synchronized void trackPause() {
        if (resumedAt != 0) {
            foregroundMs += SystemClock.elapsedRealtime() - resumedAt;
            resumedAt = 0;
        }
    }

    public static synchronized void trackStop() {
        Analytics.record("session", "stop", sessionStart == 0 ? 0 : SystemClock.elapsedRealtime() - sessionStart);
    }

    /** Records the foreground time so far (the app is about to exit) and starts counting again. */
    public static synchronized void flush() {
        boolean resumed = resumedAt != 0;
        trackPause();
        Analytics.record("session", "foreground", foregroundMs);
        foregroundMs = 0;
        if (resumed) {
            trackResume();
        }
    }

    public static void track(String event) {
        Analytics.record("event", event);
    }

    public static void trackClick(String name) {
        Analytics.record("click", name);
    }

    public static void trackFilterSelected(HomeGameClassBean gameType, HomeGameClassBean platform) {
        Analytics.record("class_filter", gameType == null ? "" : gameType.getName(), platform == null ? "" : platform.getName());
    }

    public static void trackClassSelected(String pageName, int classIndex, String className) {
        Analytics.record("class", pageName, classIndex, className);
    }

    /** A game was opened from a class's list, at this position. */
    public static void trackGameClick(String pageName, String className, int position) {
        Analytics.record("class_game", pageName, className, position);
    }

    /** A login result: type 1 token, 2 account, password or SMS; error is the reason of a failure. */
    public static void reportLogin(int type, boolean success, String error) {
        Analytics.record("login_result", type, success, error == null ? "" : error);
    }

    /** The user's session ends (logout): the foreground time counted so far is dropped. */
    public static synchronized void clear() {
        foregroundMs = 0;
        resumedAt = 0;
    }

    /** A saving card was bought, from the given entrance. */
    public static void reportPaySuccess(String entrance, SaveMoneyCardInfo card) {
        Analytics.record("pay_success", entrance, card == null ? "" : card.getId());
    }
}
