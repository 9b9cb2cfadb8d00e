/*
 * A field-free Parcelable: writeToParcel is empty and createFromParcel returns a new instance, so
 * parcelling carries no values.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 特权礼包信息
 */
public class GiftVipInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The creator never reads from source and always returns a new object.
     */
    public static final Creator<GiftVipInfo> CREATOR = new Creator<GiftVipInfo>() {
        @Override
        public GiftVipInfo createFromParcel(Parcel source) {
            return new GiftVipInfo();
        }

        @Override
        public GiftVipInfo[] newArray(int size) {
            return new GiftVipInfo[size];
        }
    };
}
