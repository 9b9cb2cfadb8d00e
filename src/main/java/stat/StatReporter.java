/*
 * Static helpers that send welfare events to Analytics: gift and coupon clicks and claims, and
 * entrance clicks. Each sends an event name followed by page, module and item fields.
 */
package stat;

import analytics.Analytics;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

/**
 * 福利统计：礼包、代金券的点击与领取，福利入口点击
 */
public final class StatReporter {

    private StatReporter() {
    }

    /**
     * The gift id is read directly, so gift must not be null; a missing app is sent as an empty
     * id.
     */
    public static void reportGiftClick(String pageId, String pageName, String module, String button, GiftInfo gift, AppInfo app) {
        Analytics.record("gift_click", pageId, pageName, module, button, gift.getGiftId(), appId(app));
    }

    /**
     * success is sent in the place where the click reports carry the button name.
     */
    public static void reportGiftReceive(String pageId, String pageName, String module, boolean success, GiftInfo gift, AppInfo app) {
        Analytics.record("gift_receive", pageId, pageName, module, success, gift.getGiftId(), appId(app));
    }

    public static void reportCouponClick(String pageId, String pageName, String module, String button, CouponInfo coupon, AppInfo app) {
        Analytics.record("coupon_click", pageId, pageName, module, button, coupon.getCouponId(), appId(app));
    }

    public static void reportCouponReceive(String pageId, String pageName, String module, boolean success, CouponInfo coupon, AppInfo app) {
        Analytics.record("coupon_receive", pageId, pageName, module, success, coupon.getCouponId(), appId(app));
    }

    /**
     * Takes module before pageName, the reverse of the page-first order used by the other reports.
     */
    public static void reportEntranceClick(String module, String pageName, String title) {
        Analytics.record("entrance_click", module, pageName, title);
    }

    /**
     * Null-safe app id shared by the four gift and coupon reports.
     */
    private static String appId(AppInfo app) {
        return app == null ? "" : app.getAppId();
    }
}
