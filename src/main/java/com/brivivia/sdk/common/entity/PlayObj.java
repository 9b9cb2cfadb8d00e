/*
 * Player-data Parcelable with no fields: writeToParcel puts nothing into the parcel and the
 * Creator returns a new empty instance without reading, so an instance always comes back as an
 * empty object.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 玩家信息
 */
public class PlayObj implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayObj> CREATOR = new Creator<PlayObj>() {
        @Override
        public PlayObj createFromParcel(Parcel source) {
            return new PlayObj();
        }

        @Override
        public PlayObj[] newArray(int size) {
            return new PlayObj[size];
        }
    };
}
