/*
 * Gson-mapped money-saving card offer with id, name, price and description; the price stays the
 * string sent in JSON rather than a number.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 省钱卡：名称、价格和说明
 */
public class SaveMoneyCardInfo {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;
    @SerializedName("desc")
    private String desc;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }
}
