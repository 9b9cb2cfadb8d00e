/*
 * Gson model of one membership purchase option with id, name, price and gift description; price is
 * kept as text, so any arithmetic needs parsing first.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 会员购买选项：名称、价格和赠送说明
 */
public class VipOptionInfo {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;
    @SerializedName("giftdesc")
    private String giftDesc; // 购买赠送说明

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getGiftDesc() {
        return giftDesc;
    }
}
