/*
 * Home-page top entrance that is Parcelable but carries no fields: writeToParcel writes nothing
 * and CREATOR returns a new empty instance, so in HomeMainResp's typed list only the number of
 * entries survives a parcel round trip.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页顶部入口
 */
public class TopEntranceInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TopEntranceInfo> CREATOR = new Creator<TopEntranceInfo>() {
        @Override
        public TopEntranceInfo createFromParcel(Parcel source) {
            return new TopEntranceInfo();
        }

        @Override
        public TopEntranceInfo[] newArray(int size) {
            return new TopEntranceInfo[size];
        }
    };
}
