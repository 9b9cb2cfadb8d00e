/*
 * VIP tier Parcelable that holds no data: writeToParcel writes nothing and createFromParcel reads
 * nothing, so each unparcelled copy is a new empty object.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * VIP档位信息
 */
public class SimpleVipInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SimpleVipInfo> CREATOR = new Creator<SimpleVipInfo>() {
        @Override
        public SimpleVipInfo createFromParcel(Parcel source) {
            return new SimpleVipInfo();
        }

        @Override
        public SimpleVipInfo[] newArray(int size) {
            return new SimpleVipInfo[size];
        }
    };
}
