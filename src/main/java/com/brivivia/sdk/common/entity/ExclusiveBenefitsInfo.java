/*
 * A Parcelable without fields, so a write adds nothing and a read returns a blank instance. Any
 * field added needs matching write and read steps here.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 独家福利信息
 */
public class ExclusiveBenefitsInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Zero: no file descriptors are marked in the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExclusiveBenefitsInfo> CREATOR = new Creator<ExclusiveBenefitsInfo>() {
        @Override
        public ExclusiveBenefitsInfo createFromParcel(Parcel source) {
            return new ExclusiveBenefitsInfo();
        }

        @Override
        public ExclusiveBenefitsInfo[] newArray(int size) {
            return new ExclusiveBenefitsInfo[size];
        }
    };
}
