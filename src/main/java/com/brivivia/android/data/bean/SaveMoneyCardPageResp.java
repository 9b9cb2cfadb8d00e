/*
 * Holds the save-money card page as Gson reads it from JSON. Gson fills each private field from
 * the key named in its @SerializedName, and the page reads the values back through the getters. A
 * key absent from the JSON leaves its field at the Java default: null for the strings and the
 * list, 0 for buyStatus.
 */
package com.brivivia.android.data.bean;

import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 省钱卡页面：用户的省钱卡状态、说明、卡列表和规则
 */
public class SaveMoneyCardPageResp {
    @SerializedName("statetips")
    private String stateTips;
    @SerializedName("remaintimetips")
    private String remainTimeTips;
    @SerializedName("tips")
    private String tips;
    @SerializedName("tipstag")
    private String tipsTag;
    @SerializedName("cardlist")
    private List<SaveMoneyCardInfo> cardList;
    /**
     * A missing key leaves 0, so only an explicit 1 counts as opened.
     */
    @SerializedName("buystatus")
    private int buyStatus; // 1 已开通
    @SerializedName("rule")
    private String rule;

    public String getStateTips() {
        return stateTips;
    }

    public String getRemainTimeTips() {
        return remainTimeTips;
    }

    public String getTips() {
        return tips;
    }

    public String getTipsTag() {
        return tipsTag;
    }

    /**
     * Returns the parsed list itself, not a copy, so a caller's changes show in this object; it is
     * null when "cardlist" was absent.
     */
    public List<SaveMoneyCardInfo> getCardList() {
        return cardList;
    }

    public int getBuyStatus() {
        return buyStatus;
    }

    /**
     * buyStatus is the only field with a setter, so it is the one value code can change after
     * parsing.
     */
    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }

    public String getRule() {
        return rule;
    }
}
