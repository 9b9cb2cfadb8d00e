/*
 * Wraps the game list Gson reads from the key applist; getAppList returns null if that key was
 * absent.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分类游戏列表
 */
public class ClassAppListInfo {
    @SerializedName("applist")
    private List<AppInfo> appList;

    public List<AppInfo> getAppList() {
        return appList;
    }
}
