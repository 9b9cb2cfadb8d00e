/*
 * Parcelable config for the registration and login fallback: a group key for invite guidance, a
 * check type, a jump target, tips, and a login-page banner switch with its URL. Gson fills the
 * values, and they are parcelled as string, int, nested JumpInfo, string, int, string; the Parcel
 * constructor reads them back in that same order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 注册登录托底配置：需邀请码时引导加群，登录页底部 banner
 */
public class RegConnectionInfo implements Parcelable {
    @SerializedName("groupkey")
    private String groupKey; // 加群 key, 为空时不引导
    @SerializedName("checktype")
    private int checkType; // 1 先弹拦截检测弹窗
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;
    @SerializedName("tips")
    private String tips;
    @SerializedName("bannerswitch")
    private int bannerSwitch; // 1 显示登录页 banner
    @SerializedName("bannerurl")
    private String bannerUrl;

    /**
     * Used by Gson and by code that creates the config without a parcel.
     */
    public RegConnectionInfo() {
    }

    protected RegConnectionInfo(Parcel in) {
        groupKey = in.readString();
        checkType = in.readInt();
        // JumpInfo is nested as a Parcelable, so its class loader is supplied for the Creator
        // lookup.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        tips = in.readString();
        bannerSwitch = in.readInt();
        bannerUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupKey);
        dest.writeInt(checkType);
        dest.writeParcelable(jumpInfo, flags);
        dest.writeString(tips);
        dest.writeInt(bannerSwitch);
        dest.writeString(bannerUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegConnectionInfo> CREATOR = new Creator<RegConnectionInfo>() {
        @Override
        public RegConnectionInfo createFromParcel(Parcel source) {
            return new RegConnectionInfo(source);
        }

        @Override
        public RegConnectionInfo[] newArray(int size) {
            return new RegConnectionInfo[size];
        }
    };

    public String getGroupKey() {
        return groupKey;
    }

    public int getCheckType() {
        return checkType;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Both int switches default to 0 when the JSON omits them, so only an explicit 1 turns the
     * banner on.
     */
    public int getBannerSwitch() {
        return bannerSwitch;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
