/*
 * Read-only Gson model of one game Q&A item. It carries the game's id and name, the asker as a
 * full UserInfo, an answer count and a time.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 游戏问答：一个提问，或（我的回答列表中）对它的一条回答
 */
public class QaInfo {
    @SerializedName("qaid")
    private String qaId;
    @SerializedName("appid")
    private String appId;
    @SerializedName("appname")
    private String appName;
    /**
     * The JSON key title is stored as question, so the getter name differs from the key.
     */
    @SerializedName("title")
    private String question;
    @SerializedName("content")
    private String content; // 回答
    @SerializedName("userinfo")
    private UserInfo userInfo; // 提问者
    @SerializedName("answercount")
    private int answerCount;
    @SerializedName("time")
    private long time; // 秒

    public String getQaId() {
        return qaId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getQuestion() {
        return question;
    }

    public String getContent() {
        return content;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public long getTime() {
        return time;
    }
}
