/*
 * Carries two strings, name and code, from JSON and across Parcels. The Parcel constructor reads
 * them in the order writeToParcel writes them.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 兑换码信息：礼包名称和兑换码
 */
public class ExchangeCodeInfo implements Parcelable {
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;

    /**
     * Empty constructor for Gson and plain creation; both fields stay null until filled.
     */
    public ExchangeCodeInfo() {
    }

    /**
     * name comes first, then code. Swapping the order on either side would silently exchange the
     * two values, since both are strings.
     */
    protected ExchangeCodeInfo(Parcel in) {
        name = in.readString();
        code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExchangeCodeInfo> CREATOR = new Creator<ExchangeCodeInfo>() {
        @Override
        public ExchangeCodeInfo createFromParcel(Parcel source) {
            return new ExchangeCodeInfo(source);
        }

        @Override
        public ExchangeCodeInfo[] newArray(int size) {
            return new ExchangeCodeInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
