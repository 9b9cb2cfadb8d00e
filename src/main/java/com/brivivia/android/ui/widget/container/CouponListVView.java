/*
 * Vertical list of coupon rows built from the welfare gift row layout. Each row opens its game's
 * detail page and passes along the page source set on this view.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.List;

import app.main.AppRouter;

/**
 * 竖排代金券列表：每行面额、名称和游戏，点按打开游戏详情
 */
public class CouponListVView extends LinearLayout {
    /**
     * Empty until setPageSource is called. It is read at tap time, so a later change also affects
     * rows already built.
     */
    private String pageSource = "";

    public CouponListVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDatas(List<CouponInfo> coupons) {
        removeAllViews();
        for (CouponInfo coupon : coupons) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.app_item_welfare_gift, this, false);
            // Without an app, the second line shows the coupon's condition and a tap does nothing.
            // Example: amount 10 named X gives "10元 X".
            AppInfo app = coupon.getAppInfo();
            ((TextView) row.findViewById(R.id.tv_gift_name)).setText(coupon.getAmount() + "元 " + coupon.getName());
            ((TextView) row.findViewById(R.id.tv_gift_desc)).setText(app == null ? coupon.getCondition() : app.getAppName());
            // The row layout's receive button is not used here.
            row.findViewById(R.id.btn_receive).setVisibility(GONE);
            row.setOnClickListener(v -> {
                if (app != null) {
                    AppRouter.openAppDetail(app.getAppId(), app.getAppName(), pageSource);
                }
            });
            addView(row);
        }
    }

    /** Where the games opened from here say they were opened from. */
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }
}
