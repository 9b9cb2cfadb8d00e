/*
 * Gson-mapped row of the game-transfer history: a record id, the game transferred out of, the game
 * transferred into, and a status description taken as sent.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 转游记录
 */
public class TransferGameHistoryInfo {
    @SerializedName("recordid")
    private String recordId;
    @SerializedName("out_appname")
    private String outAppName;
    @SerializedName("appname")
    private String appName;
    @SerializedName("statusdesc")
    private String statusDesc;

    public String getRecordId() {
        return recordId;
    }

    public String getOutAppName() {
        return outAppName;
    }

    public String getAppName() {
        return appName;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}
