/*
 * Carries a twelve-field control record that Gson fills from JSON keys and that the Parcel
 * constructor and writeToParcel move between components. The Parcel layout is positional: both
 * walk the fields in the same order, with strings and ints interleaved. Adding, removing or
 * reordering a field therefore needs the same change in both places. Outside the class the values
 * are read-only, and the getters return them as stored.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 防沉迷管控信息
 */
public class ControlInfo implements Parcelable {
    @SerializedName("infotext")
    private String infoText;
    @SerializedName("flag")
    private int flag;
    @SerializedName("infostring")
    private String infoString;
    @SerializedName("level")
    private int level;
    @SerializedName("title")
    private String title;
    @SerializedName("mode")
    private int mode;
    @SerializedName("message")
    private String message;
    @SerializedName("period")
    private int period;
    @SerializedName("link")
    private String link;
    @SerializedName("status")
    private int status;
    @SerializedName("interval")
    private int interval;
    @SerializedName("flagvalue")
    private int flagValue;

    /**
     * Used for plain creation and by Gson; ints start at 0 and strings at null until filled.
     */
    public ControlInfo() {
    }

    /**
     * Reads exactly in the order writeToParcel writes. The first readInt picks up flag only
     * because the string infoText came first. Any mismatch shifts every later value into the wrong
     * field or breaks the read.
     */
    protected ControlInfo(Parcel in) {
        this.infoText = in.readString();
        this.flag = in.readInt();
        this.infoString = in.readString();
        this.level = in.readInt();
        this.title = in.readString();
        this.mode = in.readInt();
        this.message = in.readString();
        this.period = in.readInt();
        this.link = in.readString();
        this.status = in.readInt();
        this.interval = in.readInt();
        this.flagValue = in.readInt();
    }

    /**
     * Strings may be null: Parcel.writeString accepts null and readString returns it, so null
     * fields survive the round trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.infoText);
        dest.writeInt(this.flag);
        dest.writeString(this.infoString);
        dest.writeInt(this.level);
        dest.writeString(this.title);
        dest.writeInt(this.mode);
        dest.writeString(this.message);
        dest.writeInt(this.period);
        dest.writeString(this.link);
        dest.writeInt(this.status);
        dest.writeInt(this.interval);
        dest.writeInt(this.flagValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework rebuilds instances through this creator, which hands the Parcel to the
     * protected constructor.
     */
    public static final Creator<ControlInfo> CREATOR = new Creator<ControlInfo>() {
        @Override
        public ControlInfo createFromParcel(Parcel source) {
            return new ControlInfo(source);
        }

        @Override
        public ControlInfo[] newArray(int size) {
            return new ControlInfo[size];
        }
    };

    public String getInfoText() {
        return infoText;
    }

    public int getFlag() {
        return flag;
    }

    public String getInfoString() {
        return infoString;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public int getMode() {
        return mode;
    }

    public String getMessage() {
        return message;
    }

    public int getPeriod() {
        return period;
    }

    public String getLink() {
        return link;
    }

    public int getStatus() {
        return status;
    }

    public int getInterval() {
        return interval;
    }

    public int getFlagValue() {
        return flagValue;
    }
}
