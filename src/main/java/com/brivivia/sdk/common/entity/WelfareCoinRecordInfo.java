/*
 * Holds one coin record that Gson fills from the JSON keys id, title, coin and time; title, coin
 * and time are read back through getters.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 福利币记录：一次获得或使用
 */
public class WelfareCoinRecordInfo {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /** Coins gained (positive) or spent (negative). */
    @SerializedName("coin")
    private double coin;
    /** Seconds. */
    @SerializedName("time")
    private long time;

    public String getTitle() {
        return title;
    }

    public double getCoin() {
        return coin;
    }

    public long getTime() {
        return time;
    }
}
