package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 可回收或可赎回的小号
 */
public class RecycleAltAccountInfo {
    @SerializedName("dataid")
    private String dataId;
    @SerializedName("altid")
    private String altId;
    @SerializedName("altname")
    private String altName;
    @SerializedName("appname")
    private String appName;
    @SerializedName("coin")
    private String coin; // 回收所得或赎回所需的平台币

    public String getDataId() {
        return dataId;
    }

    public String getAltId() {
        return altId;
    }

    public String getAltName() {
        return altName;
    }

    public String getAppName() {
        return appName;
    }

    public String getCoin() {
        return coin;
    }
}
