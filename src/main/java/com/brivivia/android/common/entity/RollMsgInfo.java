/*
 * Scrolling message that Gson fills from JSON and that can be passed between Android components as
 * a Parcelable. The Parcel constructor reads the fields in the order writeToParcel writes them:
 * msgId, name, jumpInfo, link. The name also serves as the display title, so setTitle overwrites
 * it, and the link can be replaced after parsing.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 滚动消息
 */
public class RollMsgInfo implements Parcelable {
    @SerializedName("msgid")
    private String msgId;
    @SerializedName("name")
    private String name;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;
    @SerializedName("link")
    private String link;

    /**
     * No-argument constructor, which Gson uses to create instances and code can use to build them
     * directly.
     */
    public RollMsgInfo() {
    }

    /**
     * The read order has to match writeToParcel; since three of the fields are strings, a swapped
     * pair would not fail but would put one field's text into another.
     */
    protected RollMsgInfo(Parcel in) {
        this.msgId = in.readString();
        this.name = in.readString();
        // JumpInfo's class loader is passed so the nested Parcelable can be rebuilt; a jumpInfo
        // written as null reads back as null.
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        this.link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msgId);
        dest.writeString(this.name);
        dest.writeParcelable(this.jumpInfo, flags);
        dest.writeString(this.link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances, for example when HomeMainResp
     * reads its message lists with RollMsgInfo.CREATOR.
     */
    public static final Creator<RollMsgInfo> CREATOR = new Creator<RollMsgInfo>() {
        @Override
        public RollMsgInfo createFromParcel(Parcel source) {
            return new RollMsgInfo(source);
        }

        @Override
        public RollMsgInfo[] newArray(int size) {
            return new RollMsgInfo[size];
        }
    };

    public String getMsgId() {
        return msgId;
    }

    public String getName() {
        return name;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    /** The title shown for the message is its name. */
    public void setTitle(String title) {
        this.name = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
