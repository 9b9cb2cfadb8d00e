/*
 * Describes one activity from JSON with a nested JumpInfo. It moves through Parcels via a CREATOR
 * that fills the private fields directly, because there is no Parcel constructor.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏活动信息
 */
public class GameActivityInfo implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;

    /**
     * Writes id, title, desc, then jumpInfo; createFromParcel must read in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(desc);
        // A null jumpInfo is allowed: writeParcelable records a null marker and readParcelable
        // returns null.
        dest.writeParcelable(jumpInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameActivityInfo> CREATOR = new Creator<GameActivityInfo>() {
        @Override
        public GameActivityInfo createFromParcel(Parcel source) {
            // Fields are set on a blank instance here rather than through a constructor, which is
            // possible because the creator lives inside the class.
            GameActivityInfo info = new GameActivityInfo();
            info.id = source.readString();
            info.title = source.readString();
            info.desc = source.readString();
            // The JumpInfo class loader lets the Parcel locate JumpInfo's creator.
            info.jumpInfo = source.readParcelable(JumpInfo.class.getClassLoader());
            return info;
        }

        @Override
        public GameActivityInfo[] newArray(int size) {
            return new GameActivityInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    /** Where a tap on the activity leads. */
    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
