/*
 * Gson-filled flag and texts for a channel gift; show is false when the key is missing, since Gson
 * leaves a boolean at its default.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 渠道礼包配置
 */
public class ChannelGiftConfig {
    @SerializedName("show")
    private boolean show;
    @SerializedName("giftdata")
    private String giftData; // 礼包内容
    @SerializedName("description")
    private String description;

    public boolean isShow() {
        return show;
    }

    public String getGiftData() {
        return giftData;
    }

    public String getDescription() {
        return description;
    }
}
