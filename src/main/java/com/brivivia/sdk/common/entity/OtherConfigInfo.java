package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 其他零散功能配置
 */
public class OtherConfigInfo implements Parcelable {
    @SerializedName("balanceserviceconfig")
    private VipServiceConfigInfo balanceServiceConfig; // 余量建联配置
    @SerializedName("vipserviceconfig")
    private VipServiceConfigInfo vipServiceConfig; // VIP建联配置

    public OtherConfigInfo() {
    }

    protected OtherConfigInfo(Parcel in) {
        this.balanceServiceConfig = in.readParcelable(VipServiceConfigInfo.class.getClassLoader());
        this.vipServiceConfig = in.readParcelable(VipServiceConfigInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.balanceServiceConfig, flags);
        dest.writeParcelable(this.vipServiceConfig, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OtherConfigInfo> CREATOR = new Creator<OtherConfigInfo>() {
        @Override
        public OtherConfigInfo createFromParcel(Parcel source) {
            return new OtherConfigInfo(source);
        }

        @Override
        public OtherConfigInfo[] newArray(int size) {
            return new OtherConfigInfo[size];
        }
    };

    public VipServiceConfigInfo getBalanceServiceConfig() {
        return balanceServiceConfig;
    }

    public VipServiceConfigInfo getVipServiceConfig() {
        return vipServiceConfig;
    }
}
