/*
 * Holds one title string, filled by Gson from the title key and read-only afterwards.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 个人中心滚动公告
 */
public class MineMsgInfo {
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
