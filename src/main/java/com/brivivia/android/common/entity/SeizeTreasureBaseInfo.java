/*
 * One Gson-mapped type serves two shapes of treasure-draw data: an issue of a prize (ids, totals,
 * status, winner, rule) and a single participation record (nickname, count, time). Fields missing
 * from a given JSON stay at their defaults, zero or null, so a reader uses only the group that
 * fits the response it parsed. STATUS_ONGOING and STATUS_WON name two of the status codes.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 夺宝：一期商品（我的记录、详情、往期），或一条参与记录（昵称、次数、时间）
 */
public class SeizeTreasureBaseInfo {
    /** Status of an issue: on sale; of my record: 1 ongoing, 2 won, 3 not won. */
    public static final int STATUS_ONGOING = 1;
    /**
     * No constant is declared for 3, the not-won code of a personal record, so that case has to be
     * matched by its number.
     */
    public static final int STATUS_WON = 2;

    @SerializedName("treasureid")
    private int treasureId;
    @SerializedName("issue")
    private int issueId; // 期数
    @SerializedName("name")
    private String name;
    @SerializedName("total")
    private int total; // 开奖所需人次
    @SerializedName("joined")
    private int joined; // 已参与人次
    @SerializedName("status")
    private int status;
    /**
     * Read together with status, this describes one of the user's own records.
     */
    @SerializedName("mycount")
    private int myCount; // 我参与的次数
    @SerializedName("winner")
    private String winner; // 中奖者昵称
    @SerializedName("wincode")
    private String winCode; // 中奖号码
    @SerializedName("rule")
    private String rule; // 规则(网址或 HTML)
    @SerializedName("nickname")
    private String nickname; // 参与记录: 参与者
    @SerializedName("count")
    private int count; // 参与记录: 次数
    @SerializedName("time")
    private long time; // 参与记录: 时间(秒)

    public int getTreasureId() {
        return treasureId;
    }

    public int getIssueId() {
        return issueId;
    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public int getJoined() {
        return joined;
    }

    public int getStatus() {
        return status;
    }

    public int getMyCount() {
        return myCount;
    }

    public String getWinner() {
        return winner;
    }

    public String getWinCode() {
        return winCode;
    }

    public String getRule() {
        return rule;
    }

    public String getNickname() {
        return nickname;
    }

    public int getCount() {
        return count;
    }

    public long getTime() {
        return time;
    }
}
