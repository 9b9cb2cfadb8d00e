/*
 * Carries no data through a Parcel: writeToParcel is empty and createFromParcel returns a new
 * instance without touching the source.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 独家本服活动信息
 */
public class DuJiaFuLiInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DuJiaFuLiInfo> CREATOR = new Creator<DuJiaFuLiInfo>() {
        @Override
        public DuJiaFuLiInfo createFromParcel(Parcel source) {
            return new DuJiaFuLiInfo();
        }

        // Returns an array of the given size whose slots are all null.
        @Override
        public DuJiaFuLiInfo[] newArray(int size) {
            return new DuJiaFuLiInfo[size];
        }
    };
}
