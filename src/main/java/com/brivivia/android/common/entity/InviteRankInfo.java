/*
 * One row of the invite ranking as Gson parses it, with gocoin read into a long and the invite
 * count into an int; all three fields are read-only.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 邀请排行榜的一行：邀请人、获得的金币和邀请人数
 */
public class InviteRankInfo {
    @SerializedName("nickname")
    private String nickname; // 隐藏名字的用户只显示首字
    @SerializedName("gocoin")
    private long goCoin;
    @SerializedName("count")
    private int count;

    public String getNickname() {
        return nickname;
    }

    public long getGoCoin() {
        return goCoin;
    }

    public int getCount() {
        return count;
    }
}
