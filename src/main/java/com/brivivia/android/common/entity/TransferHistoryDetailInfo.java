/*
 * Gson-mapped detail of one game-transfer record. Its fields can only be read through getLines,
 * which turns them into labelled lines for display.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 转游记录详情：转出和转入的游戏、区服、角色，方案和审核状态
 */
public class TransferHistoryDetailInfo {
    @SerializedName("out_appname")
    private String outAppName;
    @SerializedName("out_altname")
    private String outAltName;
    @SerializedName("out_server_name")
    private String outServerName;
    @SerializedName("out_role_name")
    private String outRoleName;
    @SerializedName("appname")
    private String appName;
    @SerializedName("account")
    private String account;
    @SerializedName("server_name")
    private String serverName;
    @SerializedName("role_name")
    private String roleName;
    @SerializedName("plan_name")
    private String planName;
    @SerializedName("statusdesc")
    private String statusDesc;

    /** The record's lines as the detail page shows them. */
    public String[] getLines() {
        // The order is fixed at ten entries: four transfer-out lines, four transfer-in lines, then
        // plan and status. A field missing from JSON shows as the text null, for example
        // 转出区服：null.
        return new String[]{"转出游戏：" + outAppName, "转出小号：" + outAltName, "转出区服：" + outServerName,
                "转出角色：" + outRoleName, "转入游戏：" + appName, "转入账号：" + account, "转入区服：" + serverName,
                "转入角色：" + roleName, "转游方案：" + planName, "状态：" + statusDesc};
    }
}
