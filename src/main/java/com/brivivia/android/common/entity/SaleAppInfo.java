/*
 * Gson-mapped game that has roles on sale: a numeric app id, a name, an icon address and how many
 * goods are listed, all read-only after parsing.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 有角色在售的游戏
 */
public class SaleAppInfo {
    @SerializedName("appid")
    private int appId;
    @SerializedName("appname")
    private String appName;
    @SerializedName("icon")
    private String icon;
    @SerializedName("goodscount")
    private int goodsCount;

    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getIcon() {
        return icon;
    }

    public int getGoodsCount() {
        return goodsCount;
    }
}
