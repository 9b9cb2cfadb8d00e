/*
 * Carries the input for a group's settings page, parsed by Gson from server JSON and passed
 * between screens as a Parcelable. writeToParcel writes the five strings in order and then the
 * three flags as ints, 1 for true and 0 for false. The parcel constructor reads them back in the
 * same order and treats only 1 as true. The getters expose the values, and there are no setters.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 群设置页的入参：群信息和当前免打扰、置顶状态
 */
public class GroupSettingConfigInfo implements Parcelable {
    @SerializedName("groupid")
    private String groupId;
    @SerializedName("groupname")
    private String groupName;
    @SerializedName("notice")
    private String groupNotice;
    @SerializedName("faceurl")
    private String faceUrl;
    @SerializedName("qrurl")
    private String qrUrl;
    @SerializedName("mute")
    private boolean mute;
    @SerializedName("top")
    private boolean top;
    /** Set by the server when the group no longer exists. */
    @SerializedName("dissolved")
    private boolean dissolved;

    /**
     * Reordering any read here without the same change in writeToParcel shifts every later field,
     * for example turning part of the string data into flags.
     */
    protected GroupSettingConfigInfo(Parcel in) {
        groupId = in.readString();
        groupName = in.readString();
        groupNotice = in.readString();
        faceUrl = in.readString();
        qrUrl = in.readString();
        // A Parcel has no plain boolean here, so the flag travels as an int and any value other
        // than 1 reads as false.
        mute = in.readInt() == 1;
        top = in.readInt() == 1;
        dissolved = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeString(groupNotice);
        dest.writeString(faceUrl);
        dest.writeString(qrUrl);
        // Writes exactly 1 or 0 so the constructor's == 1 test restores the flag: mute true
        // becomes 1 and reads back as true.
        dest.writeInt(mute ? 1 : 0);
        dest.writeInt(top ? 1 : 0);
        dest.writeInt(dissolved ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupSettingConfigInfo> CREATOR = new Creator<GroupSettingConfigInfo>() {
        @Override
        public GroupSettingConfigInfo createFromParcel(Parcel source) {
            return new GroupSettingConfigInfo(source);
        }

        @Override
        public GroupSettingConfigInfo[] newArray(int size) {
            return new GroupSettingConfigInfo[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNotice() {
        return groupNotice;
    }

    /** The group's icon. */
    public String getFaceUrl() {
        return faceUrl;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isDissolved() {
        return dissolved;
    }
}
