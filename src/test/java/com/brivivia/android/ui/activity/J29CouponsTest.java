/*
 * Checks the coupon zone and my coupons against a seeded server. The zone hides an expired coupon,
 * and claiming the other marks it claimed. In my coupons, the state tabs split unused, used and
 * expired, and using a coupon moves it from the first tab to the second. couponNames reads only
 * the pager's current page, so each check follows a tab change and a run.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J29: the zone leaves out expired coupons; a coupon claimed there shows under unused in my coupons; the state tabs filter. */
public class J29CouponsTest extends ServerTestBase {
    /**
     * Coupon 901 is live with stock 3. Coupon 902 has no stock and an endtime of 1000, and user
     * 10001 already holds it with state 0; the test expects it on the third tab, not the first.
     */
    static final String SEED = "\"coupons\": ["
            + "{\"couponid\": \"901\", \"name\": \"首充券\", \"amount\": \"10\", \"condition\": \"满50可用\", \"appid\": \"101\", \"remain\": 3, \"hot\": 1},"
            + "{\"couponid\": \"902\", \"name\": \"旧版券\", \"amount\": \"5\", \"condition\": \"满20可用\", \"appid\": \"102\", \"remain\": 0, \"endtime\": 1000}],"
            + "\"user_coupons\": [{\"couponid\": \"902\", \"userid\": \"10001\", \"state\": 0}],"
            + "\"welfare_center\": {\"mainitems\": [{\"title\": \"领券专区\", \"jumpinfo\": {\"type\": 72}}]}, " + WelfareKit.USERS;

    @Test
    public void claimedCouponShowsUnderUnusedAndTabsFilter() throws Exception {
        server = AppHost.startServer(AppHost.seed(SEED));
        MainActivity home = DiscoverTests.startHome();
        WelfareKit.login();
        DiscoverTests.tab(home, 2);
        AllCouponListActivity zone = (AllCouponListActivity) J28GiftPacksTest.open(home, "领券专区");
        assertTrue(AppHost.texts(zone).containsAll(List.of("每日送券", "10元 首充券", "星海远征", "10元代金券", "满50可用")));
        // Coupon 902 would show as 5元代金券, so its absence shows the zone leaves it out.
        assertFalse(AppHost.texts(zone).contains("5元代金券"));

        WelfareKit.viewWithText(zone.getWindow().getDecorView(), "领取").performClick();
        MineTests.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppHost.texts(zone).contains("已领取"));

        zone.findViewById(R.id.tv_title_text).performClick();
        AppCouponActivity mine = (AppCouponActivity) AppHost.next(zone);
        AppHost.run(1500);
        ViewPager pager = mine.findViewById(R.id.ppx_view_pager);
        SimpleViewPagerIndicator tabs = mine.findViewById(R.id.ppx_simple_view_pager_indicator);
        // Only the freshly claimed 901 sits on the first tab.
        assertEquals(List.of("首充券"), couponNames(mine));

        tabs.getChildAt(2).performClick();
        AppHost.run(1500);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(List.of("旧版券"), couponNames(mine));

        tabs.getChildAt(0).performClick();
        AppHost.run(500);
        // The use button is looked up only inside the first page's view.
        WelfareKit.viewWithText(pager.getChildAt(0), "使用").performClick();
        MineTests.await(() -> "已使用 首充券".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.run(1500);
        assertFalse(couponNames(mine).contains("首充券"));
        tabs.getChildAt(1).performClick();
        AppHost.run(1500);
        assertEquals(List.of("首充券"), couponNames(mine));
    }

    /** The coupon names on the pager's current page. */
    static List<String> couponNames(AppCouponActivity activity) {
        // Keeps the activity texts that end in 券, contain "元 " and also appear inside the current
        // fragment's view, then drops everything up to the first space. For example, "10元 首充券"
        // becomes "首充券", while "10元代金券" has no space after 元 and is skipped.
        ViewPager pager = activity.findViewById(R.id.ppx_view_pager);
        ViewGroup page = (ViewGroup) activity.fragments.get(pager.getCurrentItem()).getView();
        return AppHost.texts(activity).stream().filter(t -> t.endsWith("券") && t.contains("元 ")
                && WelfareKit.viewWithText(page, t) != null).map(t -> t.substring(t.indexOf(' ') + 1)).toList();
    }
}
