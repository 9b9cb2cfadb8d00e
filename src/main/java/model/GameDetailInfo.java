/*
 * Gson-mapped details of a game offered for a transfer: its id, name and icon, plus the transfer
 * description; each JSON key is lowercase with no underscores.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * 转游游戏详情：游戏和转游说明
 */
public class GameDetailInfo {
    @SerializedName("appid")
    private String appId;
    @SerializedName("appname")
    private String appName;
    @SerializedName("icon")
    private String icon;
    @SerializedName("transferdesc")
    private String transferDesc;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getIcon() {
        return icon;
    }

    public String getTransferDesc() {
        return transferDesc;
    }
}
