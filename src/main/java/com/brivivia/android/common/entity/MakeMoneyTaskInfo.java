/*
 * A points task as Gson parses it. status holds one of the three STATUS_ constants, callers
 * compare against them, and score is the reward.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 赚积分任务
 */
public class MakeMoneyTaskInfo {
    /** Not done yet: a tap runs the task's jump. */
    public static final int STATUS_TODO = 0;
    /** Done, the reward waits to be claimed. */
    public static final int STATUS_FINISHED = 1;
    /**
     * Reward already taken; the state that follows STATUS_FINISHED.
     */
    public static final int STATUS_CLAIMED = 2;

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("score")
    private long score; // 奖励积分
    /**
     * Missing from the JSON, status defaults to 0 and so reads as STATUS_TODO.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public long getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
