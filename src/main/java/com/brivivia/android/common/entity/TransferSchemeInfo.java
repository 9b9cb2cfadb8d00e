/*
 * Game-transfer plan with an id, a name and a description, filled by Gson and parcelable so it can
 * be passed between components. The Parcel constructor reads the three strings in the order
 * writeToParcel writes them.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 转游方案
 */
public class TransferSchemeInfo implements Parcelable {
    @SerializedName("schemeid")
    private String schemeId;
    @SerializedName("schemename")
    private String schemeName;
    @SerializedName("desc")
    private String desc;

    public TransferSchemeInfo() {
    }

    /**
     * Keep this order the same as in writeToParcel; because all three fields are strings, a
     * mismatch would swap values silently instead of failing.
     */
    protected TransferSchemeInfo(Parcel in) {
        schemeId = in.readString();
        schemeName = in.readString();
        desc = in.readString();
    }

    public String getSchemeId() {
        return schemeId;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schemeId);
        dest.writeString(schemeName);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransferSchemeInfo> CREATOR = new Creator<TransferSchemeInfo>() {
        @Override
        public TransferSchemeInfo createFromParcel(Parcel source) {
            return new TransferSchemeInfo(source);
        }

        @Override
        public TransferSchemeInfo[] newArray(int size) {
            return new TransferSchemeInfo[size];
        }
    };
}
