/*
 * One prize slot on the lottery wheel, holding only a name and an image URL from the keys name and
 * imageurl.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 抽奖转盘上的一个奖品
 */
public class LotteryItemInfo {
    @SerializedName("name")
    private String name;
    @SerializedName("imageurl")
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
