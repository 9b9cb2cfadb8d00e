/*
 * Holds no data: writing to a Parcel adds nothing, and CREATOR builds an empty instance without
 * reading, so a round trip returns a blank object.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 赠送积分配置
 */
public class GivingScoreInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Zero marks the contents as holding no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GivingScoreInfo> CREATOR = new Creator<GivingScoreInfo>() {
        @Override
        public GivingScoreInfo createFromParcel(Parcel source) {
            return new GivingScoreInfo();
        }

        @Override
        public GivingScoreInfo[] newArray(int size) {
            return new GivingScoreInfo[size];
        }
    };
}
