/*
 * Gson-mapped reward task for returning users: id, title, description, a type code, a status code
 * and a progress string, all read-only after parsing.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 回归用户的奖励任务
 */
public class RewardsTaskInfo {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title; // 可含 HTML
    @SerializedName("desc")
    private String desc; // 奖励说明
    @SerializedName("type")
    private int type; // 1 充值任务, 其他为可领取奖励的任务
    @SerializedName("status")
    private int status; // 0 进行中, 1 可领取
    /**
     * Progress stays as text; a caller that needs the two counts has to split it at the slash, so
     * "3/5" gives 3 done out of 5.
     */
    @SerializedName("progress")
    private String progress; // "已完成/总数", 如 "3/5"

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getProgress() {
        return progress;
    }
}
