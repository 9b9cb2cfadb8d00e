/*
 * One price filter option with an id, a label and its lower and upper bounds held as ints.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 价格区间筛选项
 */
public class PriceRangeInfo {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("minprice")
    private int minPrice;
    /**
     * Because 0 means no upper bound, a filter must test for 0 before comparing a price with
     * maxPrice; e.g. min 100 and max 0 covers 100 and above.
     */
    @SerializedName("maxprice")
    private int maxPrice; // 0 不限

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }
}
