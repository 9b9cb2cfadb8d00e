/*
 * App update notice with a version key, a maximum show count and the AppInfo it describes, built
 * from a JSON string by fromJson.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 版本更新信息
 */
public class UpdateInfo {
    @SerializedName("key")
    private String key; // 版本标识
    @SerializedName("maxshowcount")
    private int maxShowCount;
    @SerializedName("appinfo")
    private AppInfo appInfo;

    public String getKey() {
        return key;
    }

    public int getMaxShowCount() {
        return maxShowCount;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public static UpdateInfo fromJson(String json) {
        // Each call creates a new Gson. Gson returns null for a null or empty string and throws
        // JsonSyntaxException for malformed JSON.
        return new Gson().fromJson(json, UpdateInfo.class);
    }
}
