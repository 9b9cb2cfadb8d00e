/*
 * Holds one game of the VIP gift list, read by Gson from the JSON key "appinfo" and carried
 * between components as a Parcelable whose only field is the AppInfo.
 */
package com.brivivia.android.ui2.welfare.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 会员礼包游戏：游戏及其礼包（AppInfo 的 giftlist）
 */
public class GiftVipAppEntity implements Parcelable {
    @SerializedName("appinfo")
    private AppInfo appInfo;

    /**
     * Reads the AppInfo with its own class loader, in the order writeToParcel wrote it; the two
     * must stay in step if fields are added.
     */
    protected GiftVipAppEntity(Parcel in) {
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftVipAppEntity> CREATOR = new Creator<GiftVipAppEntity>() {
        @Override
        public GiftVipAppEntity createFromParcel(Parcel source) {
            return new GiftVipAppEntity(source);
        }

        @Override
        public GiftVipAppEntity[] newArray(int size) {
            return new GiftVipAppEntity[size];
        }
    };

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
