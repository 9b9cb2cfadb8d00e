/*
 * Holds one entry of a user's publish list as Gson maps it from JSON. listtype decides whether the
 * comment, question or answer id applies. The praise flag and the praise count are the only fields
 * with setters, so code can change them on an item that is already shown.
 */
package com.brivivia.android.ui2.personal.bean;

import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 个人中心发布列表的一项：评论（listtype 0）、提问（1）或回答（2）
 */
public class PublishPraiseShowItemBean {
    @SerializedName("listtype")
    private int listType;
    @SerializedName("commenttype")
    private int commentType; // 1 评论，其他 攻略
    @SerializedName("commentid")
    private String commentId;
    @SerializedName("questionid")
    private String questionId;
    @SerializedName("answerid")
    private String answerId;
    @SerializedName("text")
    private String text;
    @SerializedName("source")
    private String source; // 来源（游戏或攻略名）
    @SerializedName("time")
    private long time; // 秒
    @SerializedName("isrewarded")
    private int isRewarded;
    @SerializedName("rewardscore")
    private int rewardScore;
    /**
     * Kept as an int flag like isRewarded, not a boolean, and changed through setIsPraised.
     */
    @SerializedName("ispraised")
    private int isPraised;
    @SerializedName("praisecount")
    private int praiseCount;
    @SerializedName("appinfo")
    private AppInfo appInfo;
    /**
     * Gson leaves this null when the JSON has no images key, so readers must handle null as well
     * as an empty list.
     */
    @SerializedName("images")
    private List<String> images;
    /**
     * Null likewise when commentinfo is absent from the JSON.
     */
    @SerializedName("commentinfo")
    private CommentInfo commentInfo;

    public int getListType() {
        return listType;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getText() {
        return text;
    }

    public String getSource() {
        return source;
    }

    public long getTime() {
        return time;
    }

    public int getIsRewarded() {
        return isRewarded;
    }

    public int getRewardScore() {
        return rewardScore;
    }

    public int getIsPraised() {
        return isPraised;
    }

    public void setIsPraised(int isPraised) {
        this.isPraised = isPraised;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public List<String> getImages() {
        return images;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }
}
