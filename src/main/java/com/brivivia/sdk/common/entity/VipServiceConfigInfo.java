/*
 * Parcelable config for the contact pop-up: image URL, a state where 1 means closed, welcome text,
 * service name and avatar URL. Gson fills it from JSON, and it is parcelled as a string, an int,
 * then three strings, in the same order on both sides.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 建联弹窗配置
 */
public class VipServiceConfigInfo implements Parcelable {
    @SerializedName("imageurl")
    private String imageUrl;
    @SerializedName("state")
    private int state; // 1 关闭
    @SerializedName("welcometext")
    private String welcomeText;
    @SerializedName("servicename")
    private String serviceName;
    @SerializedName("avatarurl")
    private String avatarUrl;

    /**
     * For Gson and direct use; state starts at 0, which is not the closed value 1.
     */
    public VipServiceConfigInfo() {
    }

    protected VipServiceConfigInfo(Parcel in) {
        this.imageUrl = in.readString();
        this.state = in.readInt();
        this.welcomeText = in.readString();
        this.serviceName = in.readString();
        this.avatarUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        // This int sits between strings, so the Parcel constructor must call readInt at exactly
        // this position or every later string shifts.
        dest.writeInt(this.state);
        dest.writeString(this.welcomeText);
        dest.writeString(this.serviceName);
        dest.writeString(this.avatarUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VipServiceConfigInfo> CREATOR = new Creator<VipServiceConfigInfo>() {
        @Override
        public VipServiceConfigInfo createFromParcel(Parcel source) {
            return new VipServiceConfigInfo(source);
        }

        @Override
        public VipServiceConfigInfo[] newArray(int size) {
            return new VipServiceConfigInfo[size];
        }
    };

    public String getImageUrl() {
        return imageUrl;
    }

    public int getState() {
        return state;
    }

    public String getWelcomeText() {
        return welcomeText;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
