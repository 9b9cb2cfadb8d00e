/*
 * Wraps the recommended game's AppInfo from the key appinfo; getAppInfo returns null when that key
 * is absent.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 推荐游戏信息
 */
public class GameRecommendInfo {
    @SerializedName("appinfo")
    private AppInfo appInfo;

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
