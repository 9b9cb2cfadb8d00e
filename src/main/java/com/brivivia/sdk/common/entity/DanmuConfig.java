/*
 * Holds on/off and paging settings read from JSON and carried through Parcels as three ints.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 弹幕配置
 */
public class DanmuConfig implements Parcelable {
    @SerializedName("openstate")
    private int openState; // 1: danmu shown
    @SerializedName("pagecount")
    private int pageCount;
    @SerializedName("pagesize")
    private int pageSize;

    /**
     * Three ints, so there are no nulls to handle. A new field must be written here and read in
     * createFromParcel at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(openState);
        dest.writeInt(pageCount);
        dest.writeInt(pageSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * There is no Parcel constructor. The creator builds a blank instance and sets the private
     * fields itself, in the order openState, pageCount, pageSize that writeToParcel used.
     */
    public static final Creator<DanmuConfig> CREATOR = new Creator<DanmuConfig>() {
        @Override
        public DanmuConfig createFromParcel(Parcel source) {
            DanmuConfig info = new DanmuConfig();
            info.openState = source.readInt();
            info.pageCount = source.readInt();
            info.pageSize = source.readInt();
            return info;
        }

        @Override
        public DanmuConfig[] newArray(int size) {
            return new DanmuConfig[size];
        }
    };

    public int getOpenState() {
        return openState;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }
}
