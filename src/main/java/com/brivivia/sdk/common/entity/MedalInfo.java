/*
 * Carries a single name from JSON and across Parcels.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 勋章信息
 */
public class MedalInfo implements Parcelable {
    @SerializedName("name")
    private String name;

    /**
     * Empty constructor for Gson and plain creation; name stays null until filled.
     */
    public MedalInfo() {
    }

    /**
     * Reads the one string writeToParcel writes, so a null name round-trips as null.
     */
    protected MedalInfo(Parcel in) {
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MedalInfo> CREATOR = new Creator<MedalInfo>() {
        @Override
        public MedalInfo createFromParcel(Parcel source) {
            return new MedalInfo(source);
        }

        @Override
        public MedalInfo[] newArray(int size) {
            return new MedalInfo[size];
        }
    };

    public String getName() {
        return name;
    }
}
