/*
 * Parcelable for a real-play video entry that declares no fields, so parcelling writes nothing and
 * reading yields a fresh instance. newArray only sizes the array, and every slot starts out null.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 实机试玩视频
 */
public class RealPlayVideoInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RealPlayVideoInfo> CREATOR = new Creator<RealPlayVideoInfo>() {
        @Override
        public RealPlayVideoInfo createFromParcel(Parcel source) {
            return new RealPlayVideoInfo();
        }

        @Override
        public RealPlayVideoInfo[] newArray(int size) {
            return new RealPlayVideoInfo[size];
        }
    };
}
