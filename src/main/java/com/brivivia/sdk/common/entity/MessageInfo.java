/*
 * Read-only message that Gson fills from JSON, with a long time value and a nested JumpInfo for
 * its target.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 系统消息
 */
public class MessageInfo {
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("time")
    private long time; // 秒
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
