/*
 * List of games with their coupons; GiftRows draws each row and sets the coupon as the tag of the
 * view that is tapped. A tap is reported with this page's source, then either says the coupon is
 * already held, sends a logged-out user to log in, or asks CouponApi to claim it.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AppCouponListInfo;
import com.brivivia.android.ui2.welfare.adapter.GiftRows;
import com.brivivia.sdk.common.entity.CouponInfo;

import account.UserSession;
import api.CouponApi;
import app.main.AppRouter;
import stat.StatReporter;
import util.ToastUtils;

/**
 * 领券专区列表：每行一个游戏及其代金券，点按领取
 */
public class AllCouponListAdapter extends LayoutRowAdapter<AppCouponListInfo> {
    private final String pageSource;

    public AllCouponListAdapter(String pageSource) {
        super(R.layout.app_item_welfare_gift_app);
        this.pageSource = pageSource;
    }

    /** The row of the game, or null. */
    public AppCouponListInfo findItem(String appId) {
        // Rows with no game info are skipped; the first match is returned.
        for (AppCouponListInfo item : getDataList()) {
            if (item.getAppInfo() != null && TextUtils.equals(appId, item.getAppInfo().getAppId())) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected void bind(View row, AppCouponListInfo item) {
        GiftRows.bind(row, item.getAppInfo(), true, v -> claim((CouponInfo) v.getTag()));
    }

    /** A coupon not yet the user's is claimed; logged out, the user is asked to log in from this page. */
    private void claim(CouponInfo coupon) {
        // The click is reported before any check, so taps on coupons already held and taps while
        // logged out are counted too.
        StatReporter.reportCouponClick("", pageSource, "领券专区", "领取", coupon, coupon.getAppInfo());
        // A receive status of 1 means the user already holds this coupon.
        if (coupon.getReceiveStatus() == 1) {
            ToastUtils.show("已领取");
        } else if (!UserSession.isLogin()) {
            ToastUtils.show("请先登录");
            AppRouter.openLogin();
        } else {
            CouponApi.receiveCoupon(coupon.getCouponId());
        }
    }
}
