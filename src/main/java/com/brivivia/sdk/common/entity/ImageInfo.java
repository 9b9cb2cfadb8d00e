/*
 * Wraps a single url string that Gson fills from JSON, that setUrl can replace, and that travels
 * through a Parcel as one string.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 图片信息
 */
public class ImageInfo implements Parcelable {
    @SerializedName("url")
    private String url;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a blank instance and sets url from the one string writeToParcel wrote. A null url
     * stays null.
     */
    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel source) {
            ImageInfo info = new ImageInfo();
            info.url = source.readString();
            return info;
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
