/*
 * Records login and registration outcomes as a single success flag each.
 */
package track;

import analytics.Analytics;

/**
 * 登录与注册的结果统计
 */
public final class LoginTrack {

    private LoginTrack() {
    }

    public static void onLogin(boolean success) {
        Analytics.record("login", success);
    }

    public static void onRegister(boolean success) {
        Analytics.record("register", success);
    }
}
