/*
 * Has no fields, so its Parcel form is empty. CREATOR returns a fresh instance for each read, and
 * newArray returns arrays filled with nulls.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 游戏返利信息
 */
public class GameRebateInfo implements Parcelable {
    /**
     * Adds nothing to dest, and the flags are unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameRebateInfo> CREATOR = new Creator<GameRebateInfo>() {
        @Override
        public GameRebateInfo createFromParcel(Parcel source) {
            return new GameRebateInfo();
        }

        @Override
        public GameRebateInfo[] newArray(int size) {
            return new GameRebateInfo[size];
        }
    };
}
