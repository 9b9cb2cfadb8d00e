/*
 * A module title and its games as Gson reads them; the games come from the JSON key list, not
 * applist, and stay null if it is absent.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 高分必玩模块：标题和游戏
 */
public class HighScoreMustPlayInfo {
    @SerializedName("title")
    private String title;
    @SerializedName("list")
    private List<AppInfo> appList;

    public String getTitle() {
        return title;
    }

    public List<AppInfo> getAppList() {
        return appList;
    }
}
