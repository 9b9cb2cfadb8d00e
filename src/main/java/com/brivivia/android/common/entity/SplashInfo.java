/*
 * Splash-screen ad config with a url and a JumpInfo target, filled by Gson and passed between
 * components as a Parcelable. The Parcel constructor reads url and then jumpInfo, the same order
 * in which writeToParcel writes them.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 闪屏广告配置
 */
public class SplashInfo implements Parcelable {
    @SerializedName("url")
    private String url;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;

    public SplashInfo() {
    }

    /**
     * Changing the order in this constructor or in writeToParcel without the other would assign
     * values to the wrong fields on read.
     */
    protected SplashInfo(Parcel in) {
        this.url = in.readString();
        // The JumpInfo class loader lets the nested Parcelable be rebuilt; a target written as
        // null stays null.
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeParcelable(this.jumpInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SplashInfo> CREATOR = new Creator<SplashInfo>() {
        @Override
        public SplashInfo createFromParcel(Parcel source) {
            return new SplashInfo(source);
        }

        @Override
        public SplashInfo[] newArray(int size) {
            return new SplashInfo[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
