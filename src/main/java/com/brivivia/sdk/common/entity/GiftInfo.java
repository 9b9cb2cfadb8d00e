/*
 * Represents one gift from JSON, with a nested AppInfo, and can travel in a Parcel. writeToParcel
 * and the Parcel constructor share one fixed order: five strings, three ints, then the AppInfo.
 * giftCode and receiveStatus have setters, so a caller can store a code and set the status, for
 * example to STATUS_RECEIVED. All other values stay as parsed or unparcelled.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 礼包信息
 */
public class GiftInfo implements Parcelable {
    /** receivestatus of a gift the user holds a code for. */
    public static final int STATUS_RECEIVED = 2;

    @SerializedName("giftid")
    private String giftId;
    @SerializedName("giftname")
    private String giftName;
    @SerializedName("appid")
    private String appId;
    @SerializedName("content")
    private String content; // 礼包内容
    @SerializedName("giftcode")
    private String giftCode;
    @SerializedName("receivestatus")
    private int receiveStatus; // 2 已领取
    @SerializedName("gifttype")
    private int giftType; // 12/17 需购买, 13 需开通会员
    @SerializedName("remain")
    private int remain; // 剩余数量
    @SerializedName("appinfo")
    private AppInfo appInfo;

    public GiftInfo() {
    }

    /**
     * The three readInt calls take receiveStatus, giftType and remain in that order. Reading
     * giftType first would swap it with receiveStatus without any error.
     */
    protected GiftInfo(Parcel in) {
        giftId = in.readString();
        giftName = in.readString();
        appId = in.readString();
        content = in.readString();
        giftCode = in.readString();
        receiveStatus = in.readInt();
        giftType = in.readInt();
        remain = in.readInt();
        // A null appInfo round-trips as null; the AppInfo class loader lets the Parcel find its
        // creator.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(giftId);
        dest.writeString(giftName);
        dest.writeString(appId);
        dest.writeString(content);
        dest.writeString(giftCode);
        dest.writeInt(receiveStatus);
        dest.writeInt(giftType);
        dest.writeInt(remain);
        dest.writeParcelable(appInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftInfo> CREATOR = new Creator<GiftInfo>() {
        @Override
        public GiftInfo createFromParcel(Parcel source) {
            return new GiftInfo(source);
        }

        @Override
        public GiftInfo[] newArray(int size) {
            return new GiftInfo[size];
        }
    };

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getAppId() {
        return appId;
    }

    public String getContent() {
        return content;
    }

    public String getGiftCode() {
        return giftCode;
    }

    /**
     * Stores the given code as is; nothing here changes receiveStatus with it.
     */
    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    /**
     * Any int is stored: nothing here checks the value against STATUS_RECEIVED or the other codes.
     */
    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getRemain() {
        return remain;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
