/*
 * Parcelable sub-account record holding a user name, a game name and a creation time, read from
 * JSON by Gson and parcelled as two strings and a long.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 小号信息
 */
public class SubAccountInfo implements Parcelable {
    @SerializedName("username")
    private String userName;
    @SerializedName("appname")
    private String appName;
    /** Seconds. */
    @SerializedName("createtime")
    private long createTime;

    /**
     * For Gson and for code that builds a record without a parcel.
     */
    public SubAccountInfo() {
    }

    protected SubAccountInfo(Parcel in) {
        userName = in.readString();
        appName = in.readString();
        // Read as a long to match writeLong; the value is in seconds, so code that expects
        // milliseconds must multiply it by 1000.
        createTime = in.readLong();
    }

    public String getUserName() {
        return userName;
    }

    public String getAppName() {
        return appName;
    }

    public long getCreateTime() {
        return createTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order userName, appName, createTime matches the Parcel constructor.
        dest.writeString(userName);
        dest.writeString(appName);
        dest.writeLong(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubAccountInfo> CREATOR = new Creator<SubAccountInfo>() {
        @Override
        public SubAccountInfo createFromParcel(Parcel source) {
            return new SubAccountInfo(source);
        }

        @Override
        public SubAccountInfo[] newArray(int size) {
            return new SubAccountInfo[size];
        }
    };
}
