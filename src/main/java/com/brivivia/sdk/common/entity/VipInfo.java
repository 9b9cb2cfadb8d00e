/*
 * Gson model of the user's membership: status, name, price, expiry, extra points, titles,
 * privilege tip and icon, plus lists of purchase options and privileges. It is not Parcelable, and
 * its getters hand out the lists Gson built, so changes made through them alter this object.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 会员信息：用户的会员状态、可购买选项和会员特权
 */
public class VipInfo {
    @SerializedName("vipstatus")
    private int vipStatus; // 1 会员中, 2 已过期
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;
    @SerializedName("expiretime")
    private String expireTime;
    @SerializedName("extrapoints")
    private String extraPoints;
    @SerializedName("extrapointsvalue")
    private String extraPointsValue;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("privilegetip")
    private String privilegeTip;
    @SerializedName("vipicon")
    private String vipIcon;
    /**
     * Null rather than empty when the JSON has no options key.
     */
    @SerializedName("options")
    private List<VipOptionInfo> options;
    /**
     * Likewise null when privileges is missing.
     */
    @SerializedName("privileges")
    private List<VipPrivilegeInfo> privileges;

    /**
     * 1 means active and 2 expired, per the field note; 0, the value when the JSON has no
     * vipstatus, matches neither.
     */
    public int getVipStatus() {
        return vipStatus;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getExtraPoints() {
        return extraPoints;
    }

    public String getExtraPointsValue() {
        return extraPointsValue;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPrivilegeTip() {
        return privilegeTip;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public List<VipOptionInfo> getOptions() {
        return options;
    }

    public List<VipPrivilegeInfo> getPrivileges() {
        return privileges;
    }
}
