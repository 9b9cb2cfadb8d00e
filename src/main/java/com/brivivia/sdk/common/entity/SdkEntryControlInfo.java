/*
 * Parcelable rule for one user-centre entry: type picks the balance row it governs, and status 1
 * hides that row. Both ints are parcelled, type first and then status.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 入口控制信息
 */
public class SdkEntryControlInfo implements Parcelable {
    /** Entry types of the user centre's balance row. */
    public static final int TYPE_TICKET = 1;
    /**
     * The other values of type, compared with the server's type field.
     */
    public static final int TYPE_GO_COIN = 2;
    public static final int TYPE_WELFARE_COIN = 3;

    @SerializedName("type")
    private int type;
    @SerializedName("status")
    private int status; // 1 隐藏

    /**
     * For Gson and direct construction; both ints start at 0, so an omitted status leaves the
     * entry unhidden.
     */
    public SdkEntryControlInfo() {
    }

    protected SdkEntryControlInfo(Parcel in) {
        this.type = in.readInt();
        this.status = in.readInt();
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor: type first, then status.
        dest.writeInt(this.type);
        dest.writeInt(this.status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SdkEntryControlInfo> CREATOR = new Creator<SdkEntryControlInfo>() {
        @Override
        public SdkEntryControlInfo createFromParcel(Parcel source) {
            return new SdkEntryControlInfo(source);
        }

        @Override
        public SdkEntryControlInfo[] newArray(int size) {
            return new SdkEntryControlInfo[size];
        }
    };
}
