/*
 * Gathers three separately fetched parts of the lottery page, the user's score, the lottery config
 * and the prize list, into one object with a setter for each part. Only the nested UserScoreInfo
 * and LotteryScoreInfo fields carry SerializedName keys.
 */
package com.brivivia.android.data.bean;

import com.brivivia.android.common.entity.LotteryItemInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 抽奖页数据：我的积分（10306）、抽奖配置（10304）和奖品（10301）
 */
public class AppLotteryInfoResp {
    /**
     * Each part stays null until its setter runs, so a reader should check it before use.
     */
    private UserScoreInfo userAccount;
    private LotteryScoreInfo config;
    private List<LotteryItemInfo> itemList;

    public UserScoreInfo getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(UserScoreInfo userAccount) {
        this.userAccount = userAccount;
    }

    public LotteryScoreInfo getConfig() {
        return config;
    }

    public void setConfig(LotteryScoreInfo config) {
        this.config = config;
    }

    public List<LotteryItemInfo> getItemList() {
        return itemList;
    }

    public void setItemList(List<LotteryItemInfo> itemList) {
        this.itemList = itemList;
    }

    /** 我的积分 */
    public static class UserScoreInfo {
        @SerializedName("gold")
        private int gold;

        public int getGold() {
            return gold;
        }
    }

    /** 抽奖规则和每次消耗的积分 */
    public static class LotteryScoreInfo {
        @SerializedName("tips")
        private String tips;
        /**
         * Mapped from the JSON key freescore and held as an int.
         */
        @SerializedName("freescore")
        private int freeScore;

        public String getTips() {
            return tips;
        }

        public int getFreeScore() {
            return freeScore;
        }
    }
}
