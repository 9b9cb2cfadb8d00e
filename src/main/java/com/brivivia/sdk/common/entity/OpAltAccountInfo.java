/*
 * Read-only record of three strings that Gson fills from the altid, altname and appname keys.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 可操作的小号（出售、回收等）
 */
public class OpAltAccountInfo {
    @SerializedName("altid")
    private String altId;
    @SerializedName("altname")
    private String altName;
    @SerializedName("appname")
    private String appName;

    public String getAltId() {
        return altId;
    }

    public String getAltName() {
        return altName;
    }

    public String getAppName() {
        return appName;
    }
}
