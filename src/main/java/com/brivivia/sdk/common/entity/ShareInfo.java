/*
 * Parcelable share content of title, description and URL, filled by Gson and parcelled as three
 * strings.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 分享信息
 */
public class ShareInfo implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("url")
    private String url;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order title, desc, url must match the three reads in the Creator; swapping two
        // writes would quietly exchange the values, so title would come back holding the
        // description.
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel source) {
            // With no Parcel constructor, the Creator sets the private fields directly, which it
            // can do as a nested member.
            ShareInfo info = new ShareInfo();
            info.title = source.readString();
            info.desc = source.readString();
            info.url = source.readString();
            return info;
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
