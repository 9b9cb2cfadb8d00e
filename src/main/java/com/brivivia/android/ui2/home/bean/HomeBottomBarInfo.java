/*
 * One bottom-navigation entry, filled from JSON through the type and name keys and passed on as a
 * Parcelable. Position is not in the JSON: AppBottomBar writes it when building the bar and later
 * compares it with child indexes to select a tab.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 首页底部导航
 */
public class HomeBottomBarInfo implements Parcelable {
    @SerializedName("type")
    private int type; // 1 首页, 2 游戏大厅, 3 福利, 4 我的
    @SerializedName("name")
    private String name;
    /**
     * Stays 0 until set, so an entry that was never bound to a bar selects the first item.
     */
    private int position; // 在导航栏中的位置, 由导航栏填写

    public HomeBottomBarInfo() {
    }

    public HomeBottomBarInfo(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Reads the fields in the order writeToParcel writes them (type, name, position); changing one
     * side without the other corrupts every read.
     */
    protected HomeBottomBarInfo(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeInt(this.position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeBottomBarInfo> CREATOR = new Creator<HomeBottomBarInfo>() {
        @Override
        public HomeBottomBarInfo createFromParcel(Parcel source) {
            return new HomeBottomBarInfo(source);
        }

        @Override
        public HomeBottomBarInfo[] newArray(int size) {
            return new HomeBottomBarInfo[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
