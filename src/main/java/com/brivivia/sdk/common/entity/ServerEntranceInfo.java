/*
 * Gson model of one user-centre feature entry: its title and a JumpInfo that says where the entry
 * leads.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 个人中心功能入口
 */
public class ServerEntranceInfo {
    @SerializedName("title")
    private String title;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;

    public String getTitle() {
        return title;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
