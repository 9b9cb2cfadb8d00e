/*
 * Gson-mapped day of a sign-in cycle with its reward score; isSigned turns the integer flag into a
 * boolean that is true only when the flag equals 1.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 签到周期中的一天
 */
public class SignInInfo {
    @SerializedName("day")
    private int day;
    @SerializedName("score")
    private long score; // 当天签到奖励积分
    @SerializedName("signed")
    private int signed; // 1: 已签

    public int getDay() {
        return day;
    }

    public long getScore() {
        return score;
    }

    public boolean isSigned() {
        return signed == 1;
    }
}
