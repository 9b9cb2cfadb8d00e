/*
 * Gson-mapped entry of the user's report list: game and platform names, a url, a review status
 * code, the result text and a time. Every field is read-only once Gson has filled it.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 我的举报（命令 10619）
 */
public class ReportInfo {
    @SerializedName("gamename")
    private String gameName;
    @SerializedName("platformname")
    private String platformName;
    @SerializedName("url")
    private String url;
    @SerializedName("status")
    private int status; // 0 审核中, 1 已采纳, 2 未采纳
    @SerializedName("result")
    private String result;
    /**
     * The time stays the raw string from JSON; nothing here parses it into a number.
     */
    @SerializedName("time")
    private String time;

    public String getGameName() {
        return gameName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public String getTime() {
        return time;
    }
}
