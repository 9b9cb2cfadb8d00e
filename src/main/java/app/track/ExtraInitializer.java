/*
 * Records three analytics events for the login page under "login_page": page init, login click and
 * banner click.
 */
package app.track;

import analytics.Analytics;

/**
 * 登录页的附加统计：页面初始化、登录点击、底部 banner 点击
 */
public final class ExtraInitializer {

    private ExtraInitializer() {
    }

    public static void init() {
        Analytics.record("login_page", "init");
    }

    public static void onLoginClick() {
        Analytics.record("login_page", "login_click");
    }

    public static void onBannerClick() {
        Analytics.record("login_page", "banner_click");
    }
}
