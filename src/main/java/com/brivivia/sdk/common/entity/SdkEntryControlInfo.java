package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 入口控制信息
 */
public class SdkEntryControlInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SdkEntryControlInfo> CREATOR = new Creator<SdkEntryControlInfo>() {
        @Override
        public SdkEntryControlInfo createFromParcel(Parcel source) {
            return new SdkEntryControlInfo();
        }

        @Override
        public SdkEntryControlInfo[] newArray(int size) {
            return new SdkEntryControlInfo[size];
        }
    };
}
