/*
 * Holds one answer as Gson fills it from the JSON keys nickname, content and time, read back
 * through plain getters with no setters.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 问题下的一条回答
 */
public class AnswerInfo {
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("content")
    private String content;
    @SerializedName("time")
    private long time; // 秒

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
