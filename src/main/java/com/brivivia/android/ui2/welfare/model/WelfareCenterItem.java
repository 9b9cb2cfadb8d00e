package com.brivivia.android.ui2.welfare.model;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 福利中心入口项
 */
public class WelfareCenterItem {
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
