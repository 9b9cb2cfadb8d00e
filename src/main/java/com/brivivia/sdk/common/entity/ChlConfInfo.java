/*
 * Holds no fields, so its Parcel form is empty: writeToParcel adds no bytes and createFromParcel
 * builds a blank object without reading.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 渠道配置
 */
public class ChlConfInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChlConfInfo> CREATOR = new Creator<ChlConfInfo>() {
        @Override
        public ChlConfInfo createFromParcel(Parcel source) {
            return new ChlConfInfo();
        }

        @Override
        public ChlConfInfo[] newArray(int size) {
            return new ChlConfInfo[size];
        }
    };
}
