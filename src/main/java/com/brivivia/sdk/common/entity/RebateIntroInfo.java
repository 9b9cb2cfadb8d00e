/*
 * Carries the rebate explanation text, filled by Gson from "intro", and passes between components
 * as a Parcelable that writes and reads only that one string.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 返利说明
 */
public class RebateIntroInfo implements Parcelable {
    @SerializedName("intro")
    private String intro; // 说明文字（HTML）

    public RebateIntroInfo() {
    }

    /**
     * Must read fields in the same order writeToParcel writes them; a new field needs adding to
     * both.
     */
    protected RebateIntroInfo(Parcel in) {
        intro = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(intro);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<RebateIntroInfo> CREATOR = new Creator<RebateIntroInfo>() {
        @Override
        public RebateIntroInfo createFromParcel(Parcel source) {
            return new RebateIntroInfo(source);
        }

        @Override
        public RebateIntroInfo[] newArray(int size) {
            return new RebateIntroInfo[size];
        }
    };

    public String getIntro() {
        return intro;
    }
}
