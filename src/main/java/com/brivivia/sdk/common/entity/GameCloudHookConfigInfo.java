/*
 * Parcelable shell with no fields: a write leaves the Parcel unchanged and a read yields a new
 * blank instance, so no state crosses a Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 云游戏挂件开关
 */
public class GameCloudHookConfigInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Returns 0, meaning no file descriptors are present.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameCloudHookConfigInfo> CREATOR = new Creator<GameCloudHookConfigInfo>() {
        @Override
        public GameCloudHookConfigInfo createFromParcel(Parcel source) {
            return new GameCloudHookConfigInfo();
        }

        @Override
        public GameCloudHookConfigInfo[] newArray(int size) {
            return new GameCloudHookConfigInfo[size];
        }
    };
}
