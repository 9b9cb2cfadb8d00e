/*
 * Fieldless Parcelable: writing puts nothing into the Parcel, and reading consumes nothing and
 * returns a fresh instance, so no value passes through a round trip.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 数据上报配置
 */
public class ChuDianShuShuInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The creator ignores its source Parcel entirely.
     */
    public static final Creator<ChuDianShuShuInfo> CREATOR = new Creator<ChuDianShuShuInfo>() {
        @Override
        public ChuDianShuShuInfo createFromParcel(Parcel source) {
            return new ChuDianShuShuInfo();
        }

        @Override
        public ChuDianShuShuInfo[] newArray(int size) {
            return new ChuDianShuShuInfo[size];
        }
    };
}
