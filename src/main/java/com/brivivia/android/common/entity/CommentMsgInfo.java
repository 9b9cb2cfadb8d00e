/*
 * Read-only Gson model of one interaction message, pairing the message text in content with the
 * text of the comment it refers to in comment, plus an id, a nickname and a time.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 评价互动消息：别人对我的评论的回复或点赞
 */
public class CommentMsgInfo {
    @SerializedName("id")
    private String id;
    @SerializedName("nickname")
    private String nickname; // 回复或点赞的人
    @SerializedName("content")
    private String content;
    @SerializedName("comment")
    private String comment; // 我的原评论
    @SerializedName("time")
    private long time; // 秒

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getComment() {
        return comment;
    }

    public long getTime() {
        return time;
    }
}
