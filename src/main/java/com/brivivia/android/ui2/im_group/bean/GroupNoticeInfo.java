/*
 * Holds one group announcement as Gson maps it from the server's JSON keys, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order:
 * id, title, content, publish time, top flag, button text, then the jump target. The parcel
 * constructor reads them back in that same order, and CREATOR builds instances through it. With no
 * setters, the fields are only filled by Gson or from a parcel.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 群公告
 */
public class GroupNoticeInfo implements Parcelable {
    @SerializedName("id")
    private String noticeId;
    @SerializedName("title")
    private String title;
    /** HTML. */
    @SerializedName("content")
    private String content;
    /** Seconds. */
    @SerializedName("publishtime")
    private long publishTime;
    /** 1: pinned at the top of the list. */
    @SerializedName("topflag")
    private int topFlag;
    @SerializedName("buttontext")
    private String buttonText;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;

    /**
     * Reads must follow writeToParcel field by field; swapping two reads of the same type silently
     * exchanges their values, and a type mismatch shifts every field after it.
     */
    protected GroupNoticeInfo(Parcel in) {
        noticeId = in.readString();
        title = in.readString();
        content = in.readString();
        publishTime = in.readLong();
        topFlag = in.readInt();
        buttonText = in.readString();
        // Passing JumpInfo's class loader lets the nested Parcelable's class be found when it is
        // rebuilt; a null jumpInfo written by writeParcelable comes back as null.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(noticeId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeLong(publishTime);
        dest.writeInt(topFlag);
        dest.writeString(buttonText);
        dest.writeParcelable(jumpInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupNoticeInfo> CREATOR = new Creator<GroupNoticeInfo>() {
        @Override
        public GroupNoticeInfo createFromParcel(Parcel source) {
            return new GroupNoticeInfo(source);
        }

        @Override
        public GroupNoticeInfo[] newArray(int size) {
            return new GroupNoticeInfo[size];
        }
    };

    public String getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public String getButtonText() {
        return buttonText;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
