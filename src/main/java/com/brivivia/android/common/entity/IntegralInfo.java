/*
 * One row of the points history from Gson: a source title, a signed score and a time; the id is
 * parsed but no getter exposes it.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 积分明细记录（命令 11104）
 */
public class IntegralInfo {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title; // 来源, 如 "每日签到"、"兑换游戏礼包"
    @SerializedName("score")
    private long score; // 收入为正, 支出为负
    @SerializedName("time")
    private long time; // 秒

    public String getTitle() {
        return title;
    }

    public long getScore() {
        return score;
    }

    public long getTime() {
        return time;
    }
}
