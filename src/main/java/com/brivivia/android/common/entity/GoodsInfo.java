/*
 * Read-only Gson model of one listed game role, used both as a market listing and, through
 * orderId, status and statusDesc, as a row of a trade record.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 交易商品（出售的游戏角色）
 */
public class GoodsInfo {
    @SerializedName("goodsid")
    private String goodsId;
    @SerializedName("appid")
    private String appId;
    @SerializedName("appname")
    private String appName;
    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    /**
     * The JSON key userid is stored as sellerId, so the key and the Java name differ here.
     */
    @SerializedName("userid")
    private String sellerId;
    /**
     * Parsed as a double, so a value such as 0.1 is held only approximately.
     */
    @SerializedName("price")
    private double price;
    @SerializedName("servername")
    private String serverName;
    @SerializedName("rolename")
    private String roleName;
    @SerializedName("altid")
    private String altId; // 出售的小号
    @SerializedName("goodstype")
    private int goodsType;
    /**
     * Any value outside 1 to 3, including 0 when the key is missing, falls into the last case of
     * the comment.
     */
    @SerializedName("tradestatus")
    private int tradeStatus; // 1 可购买 2 交易中 3 已售出, else 已下架
    /**
     * Any other value, 0 by default, means no transfer tip.
     */
    @SerializedName("transtipstype")
    private int transTipsType; // 1 显示转游提示
    @SerializedName("orderid")
    private String orderId;
    /**
     * Separate from tradeStatus: tradeStatus is the listing's state, and this one is the trade
     * record's.
     */
    @SerializedName("status")
    private int status; // 交易记录: 1 待支付 2 已支付 3 已取消
    @SerializedName("statusdesc")
    private String statusDesc;

    public String getGoodsId() {
        return goodsId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSellerId() {
        return sellerId;
    }

    public double getPrice() {
        return price;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getAltId() {
        return altId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public int getTransTipsType() {
        return transTipsType;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}
