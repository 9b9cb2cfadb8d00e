/*
 * Holds one banner as Gson reads it from JSON. Each @SerializedName key maps to a private field.
 * There are only getters, so values come from deserialization alone, and the nested JumpInfo is
 * built by Gson too.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 推广Banner信息
 */
public class BannerMsgInfo {
    @SerializedName("imageurl")
    private String imageUrl;
    @SerializedName("coverurl")
    private String coverUrl;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;
    @SerializedName("title")
    private String title;
    @SerializedName("link")
    private String link;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
