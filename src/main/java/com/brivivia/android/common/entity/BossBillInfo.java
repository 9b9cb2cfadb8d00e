/*
 * Holds one chart type's name with its paid and free game lists, filled by Gson; either list stays
 * null when its key is absent from the JSON.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * BOSS排行榜：付费榜与免费榜
 */
public class BossBillInfo {
    @SerializedName("typename")
    private String typeName;
    @SerializedName("paylist")
    private List<AppInfo> payList;
    @SerializedName("freelist")
    private List<AppInfo> freeList;

    public String getTypeName() {
        return typeName;
    }

    public List<AppInfo> getPayList() {
        return payList;
    }

    public List<AppInfo> getFreeList() {
        return freeList;
    }
}
