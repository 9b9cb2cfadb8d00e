package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 节日弹窗信息
 */
public class FestivalPopInfo {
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
