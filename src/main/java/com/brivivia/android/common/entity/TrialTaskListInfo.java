/*
 * Gson-mapped trial-play task: the game's app id, name, icon, reward score, a remaining-time
 * countdown and a status used by the user's own trial list. Only countdown has a setter, so it is
 * the one value that can change after parsing.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 试玩任务
 */
public class TrialTaskListInfo {
    @SerializedName("id")
    private int id; // 试玩游戏的 appid
    @SerializedName("appname")
    private String appName;
    @SerializedName("icon")
    private String icon;
    @SerializedName("score")
    private long score; // 奖励积分
    @SerializedName("countdown")
    private long countdown; // 剩余时间(秒)
    @SerializedName("status")
    private int status; // 我的试玩: 0 进行中, 1 已完成

    public int getId() {
        return id;
    }

    public String getAppName() {
        return appName;
    }

    public String getIcon() {
        return icon;
    }

    public long getScore() {
        return score;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public int getStatus() {
        return status;
    }
}
