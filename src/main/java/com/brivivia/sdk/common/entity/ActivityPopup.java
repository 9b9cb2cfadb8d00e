/*
 * Gson-filled popup data mapped from the JSON keys title, imageurl and jumpinfo. It is read-only,
 * since the class has no setters.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 活动弹窗：标题、图片和跳转
 */
public class ActivityPopup {
    @SerializedName("title")
    private String title;
    @SerializedName("imageurl")
    private String imageUrl;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
