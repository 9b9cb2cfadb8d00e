/*
 * Gson-mapped red-dot badge record whose fields come from the JSON keys type, version, count and
 * showtype and can be read but not set.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 红点信息
 */
public class RedDotInfo {
    @SerializedName("type")
    private int type;
    @SerializedName("version")
    private String version;
    @SerializedName("count")
    private int count;
    @SerializedName("showtype")
    private int showType; // 1 显示数字

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public int getCount() {
        return count;
    }

    public int getShowType() {
        return showType;
    }
}
