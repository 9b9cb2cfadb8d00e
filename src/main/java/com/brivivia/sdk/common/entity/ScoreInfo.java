/*
 * Parcelable score kept as a string such as "8.6", with no numeric parsing here.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 评分信息
 */
public class ScoreInfo implements Parcelable {
    @SerializedName("score")
    private String score; // e.g. "8.6"

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(score);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScoreInfo> CREATOR = new Creator<ScoreInfo>() {
        @Override
        public ScoreInfo createFromParcel(Parcel source) {
            // There is no Parcel constructor, so the Creator makes an empty instance and sets the
            // one string that writeToParcel wrote.
            ScoreInfo info = new ScoreInfo();
            info.score = source.readString();
            return info;
        }

        @Override
        public ScoreInfo[] newArray(int size) {
            return new ScoreInfo[size];
        }
    };

    public String getScore() {
        return score;
    }
}
