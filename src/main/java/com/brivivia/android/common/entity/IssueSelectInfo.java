/*
 * One option of a select field in the issue form: the value to submit and the name to show. Gson
 * parses it, and it is Parcelable, so option lists can be put in Intents or Bundles.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 问题表单的候选项（如可选的游戏）
 */
public class IssueSelectInfo implements Parcelable {
    @SerializedName("value")
    private String value; // 提交的值, 如游戏 id
    @SerializedName("name")
    private String name;

    public IssueSelectInfo() {
    }

    /**
     * Reads value and then name, the order writeToParcel writes them; if only one side changes its
     * order, the two strings come back swapped.
     */
    protected IssueSelectInfo(Parcel in) {
        this.value = in.readString();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by name when unparceling; newArray only allocates an empty
     * array.
     */
    public static final Creator<IssueSelectInfo> CREATOR = new Creator<IssueSelectInfo>() {
        @Override
        public IssueSelectInfo createFromParcel(Parcel source) {
            return new IssueSelectInfo(source);
        }

        @Override
        public IssueSelectInfo[] newArray(int size) {
            return new IssueSelectInfo[size];
        }
    };

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
