/*
 * No fields exist, so this Parcelable writes nothing, and its creator returns a new empty object
 * for every read without consuming bytes from the source.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 玩家群聊信息
 */
public class GameChatGroupInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameChatGroupInfo> CREATOR = new Creator<GameChatGroupInfo>() {
        @Override
        public GameChatGroupInfo createFromParcel(Parcel source) {
            return new GameChatGroupInfo();
        }

        // newArray only sizes the array; every slot is null.
        @Override
        public GameChatGroupInfo[] newArray(int size) {
            return new GameChatGroupInfo[size];
        }
    };
}
