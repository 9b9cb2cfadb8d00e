/*
 * Gson-mapped saved strategy guide with its id, title and game name; StrategyInfo extends it, so
 * both types share these JSON keys.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 收藏的攻略：攻略和它的游戏
 */
public class StrategyAppInfo {
    @SerializedName("id")
    private String strategyId;
    @SerializedName("title")
    private String title;
    @SerializedName("appname")
    private String appName;

    public String getStrategyId() {
        return strategyId;
    }

    public String getTitle() {
        return title;
    }

    public String getAppName() {
        return appName;
    }
}
