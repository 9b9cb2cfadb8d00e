/*
 * Adds click reporting to the VIP gift list: each gift tap is reported with this page's id and
 * name before the caller's listener runs.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.View;

import com.brivivia.sdk.common.entity.GiftInfo;

import stat.StatReporter;

/**
 * 福利中心会员礼包区：每行一个游戏及其礼包，礼包点击按所在页面统计
 */
public class WelfareCenterGiftVipAdapter extends GiftVipAllListAdapter {
    private final String pageName;
    private final String pageId;

    public WelfareCenterGiftVipAdapter(String pageName, String pageId) {
        this.pageName = pageName;
        this.pageId = pageId;
    }

    @Override
    public void setOnGiftClickListener(View.OnClickListener listener) {
        // The caller's listener is wrapped, so the report is sent first and the original click
        // handling follows.
        super.setOnGiftClickListener(v -> {
            GiftInfo gift = (GiftInfo) v.getTag();
            StatReporter.reportGiftClick(pageId, pageName, "福利中心会员礼包", "礼包", gift, gift.getAppInfo());
            listener.onClick(v);
        });
    }
}
