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

    public VipServiceConfigInfo() {
    }

    protected VipServiceConfigInfo(Parcel in) {
        this.imageUrl = in.readString();
        this.state = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeInt(this.state);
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
}
