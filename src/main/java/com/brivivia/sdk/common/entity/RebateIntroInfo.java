package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 返利说明
 */
public class RebateIntroInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RebateIntroInfo> CREATOR = new Creator<RebateIntroInfo>() {
        @Override
        public RebateIntroInfo createFromParcel(Parcel source) {
            return new RebateIntroInfo();
        }

        @Override
        public RebateIntroInfo[] newArray(int size) {
            return new RebateIntroInfo[size];
        }
    };
}
