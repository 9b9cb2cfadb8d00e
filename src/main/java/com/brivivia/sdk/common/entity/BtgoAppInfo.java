/*
 * A Parcelable with no state of its own: writeToParcel writes nothing, and CREATOR answers every
 * read with a new empty instance.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推广应用信息
 */
public class BtgoAppInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * newArray returns an array of the given size whose slots are all null.
     */
    public static final Creator<BtgoAppInfo> CREATOR = new Creator<BtgoAppInfo>() {
        @Override
        public BtgoAppInfo createFromParcel(Parcel source) {
            return new BtgoAppInfo();
        }

        @Override
        public BtgoAppInfo[] newArray(int size) {
            return new BtgoAppInfo[size];
        }
    };
}
