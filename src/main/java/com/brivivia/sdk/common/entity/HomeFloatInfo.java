/*
 * Read-only image address plus a nested JumpInfo target, both filled by Gson from the imageurl and
 * jumpinfo keys.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 首页浮标配置
 */
public class HomeFloatInfo {
    @SerializedName("imageurl")
    private String imageUrl;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;

    public String getImageUrl() {
        return imageUrl;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
