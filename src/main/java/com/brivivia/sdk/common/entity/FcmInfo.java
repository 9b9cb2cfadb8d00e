/*
 * Holds a check result that Gson fills from JSON. It is Serializable rather than Parcelable, so it
 * travels through Java serialization with no hand-written field order to keep in step. Setters
 * exist only for state, tip and type, which callers may change after parsing. Interval and the two
 * kick-out values stay as parsed.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 防沉迷信息：状态、提示、类型（1 月充值超限，2 单次充值超限，3 未实名）和子账号踢下线
 */
public class FcmInfo implements Serializable {
    @SerializedName("fcmstate")
    private int fcmState;
    @SerializedName("fcmtip")
    private String fcmTip;
    @SerializedName("fcmtype")
    private int fcmType;
    @SerializedName("fcminterval")
    private int fcmInterval; // seconds to the next check
    /**
     * An int flag paired with the tip text below it; the code here gives no meaning to its values.
     */
    @SerializedName("subaccountkickout")
    private int subAccountKickOut;
    @SerializedName("subaccountkickouttip")
    private String subAccountKickOutTip;

    public int getFcmState() {
        return fcmState;
    }

    /**
     * State, tip and type are the only writable fields, and no value given to them is checked
     * here.
     */
    public void setFcmState(int fcmState) {
        this.fcmState = fcmState;
    }

    public String getFcmTip() {
        return fcmTip;
    }

    public void setFcmTip(String fcmTip) {
        this.fcmTip = fcmTip;
    }

    public int getFcmType() {
        return fcmType;
    }

    public void setFcmType(int fcmType) {
        this.fcmType = fcmType;
    }

    public int getFcmInterval() {
        return fcmInterval;
    }

    public int getSubAccountKickOut() {
        return subAccountKickOut;
    }

    public String getSubAccountKickOutTip() {
        return subAccountKickOutTip;
    }
}
