/*
 * Wraps one game's AppInfo, which Gson reads from the JSON key appinfo; no other field is parsed.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 领券专区的一个游戏：游戏信息，其 couponlist 为可领的代金券
 */
public class AppCouponListInfo {
    @SerializedName("appinfo")
    private AppInfo appInfo;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * Returns null, not an empty list, when appinfo was absent, so callers must check before
     * iterating.
     */
    public List<CouponInfo> getCouponList() {
        return appInfo == null ? null : appInfo.getCouponList();
    }
}
