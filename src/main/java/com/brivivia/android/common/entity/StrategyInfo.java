package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏攻略
 */
public class StrategyInfo {
    @SerializedName("id")
    private String strategyId;
    @SerializedName("title")
    private String title;
    @SerializedName("appname")
    private String appName;
    @SerializedName("content")
    private String content;
    @SerializedName("time")
    private long time; // 秒

    public String getStrategyId() {
        return strategyId;
    }

    public String getTitle() {
        return title;
    }

    public String getAppName() {
        return appName;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
