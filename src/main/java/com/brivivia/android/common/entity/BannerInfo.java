/*
 * Carries one banner image URL, filled by Gson from imageurl and passed between Android components
 * as a Parcelable.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 首页Banner信息
 */
public class BannerInfo implements Parcelable {
    @SerializedName("imageurl")
    private String imageUrl;

    public BannerInfo() {
    }

    /**
     * Reads back the single string that writeToParcel writes; any added field must be written and
     * read in the same order on both sides.
     */
    protected BannerInfo(Parcel in) {
        this.imageUrl = in.readString();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel; newArray
     * only allocates an empty array.
     */
    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel source) {
            return new BannerInfo(source);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };
}
