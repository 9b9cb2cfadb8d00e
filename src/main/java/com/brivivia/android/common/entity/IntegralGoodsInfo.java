/*
 * Gson model of one points-mall item. limit and remaining also have setters, and they are the only
 * fields callers can change after parsing.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 积分商城商品
 */
public class IntegralGoodsInfo {
    /**
     * Read from the key id as an int, unlike the String ids of the other models here.
     */
    @SerializedName("id")
    private int goodsId;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("price")
    private long price; // 所需积分
    @SerializedName("stock")
    private int stock; // 库存
    /**
     * Because -1 means unlimited, a check on the number of uses left must treat negative values
     * apart from 0.
     */
    @SerializedName("limit")
    private int limit; // 每人限兑次数, -1 不限
    @SerializedName("type")
    private int type; // 1 实物/虚拟物品, 2 兑换码, 3 话费
    @SerializedName("remaining")
    private long remaining; // 距开放兑换的秒数; 0 可兑换, -1 不可兑换

    public int getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public long getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Lets a caller update the limit locally, for example after an exchange, without parsing the
     * item again.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getType() {
        return type;
    }

    public long getRemaining() {
        return remaining;
    }

    public void setRemaining(long remaining) {
        this.remaining = remaining;
    }
}
