/*
 * Full strategy guide that adds content text and a time in seconds to the id, title and game name
 * it inherits from StrategyAppInfo.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏攻略
 */
public class StrategyInfo extends StrategyAppInfo {
    @SerializedName("content")
    private String content;
    @SerializedName("time")
    private long time; // 秒

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
