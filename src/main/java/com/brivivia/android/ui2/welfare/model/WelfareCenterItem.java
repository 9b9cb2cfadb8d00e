/*
 * Describes one welfare-center entry as read by Gson: a title, a description, a jump target and
 * optional sub-entries of the same type, so entries nest into a tree. As a Parcelable it writes
 * and reads its four fields in one fixed order, so a whole entry with its sub-entries can be
 * handed to another screen.
 */
package com.brivivia.android.ui2.welfare.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 福利中心入口项
 */
public class WelfareCenterItem implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;
    /** An entry with sub-items opens them as a list (AppWelfareDetailListActivity). */
    @SerializedName("subitems")
    private List<WelfareCenterItem> subItems;

    protected WelfareCenterItem(Parcel in) {
        title = in.readString();
        desc = in.readString();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        // Sub-entries are rebuilt with this class's own CREATOR, so nesting recurses to any depth;
        // the read order must match writeToParcel.
        subItems = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeParcelable(jumpInfo, flags);
        // writeTypedList accepts a null list, which comes back as null on reading.
        dest.writeTypedList(subItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WelfareCenterItem> CREATOR = new Creator<WelfareCenterItem>() {
        @Override
        public WelfareCenterItem createFromParcel(Parcel source) {
            return new WelfareCenterItem(source);
        }

        @Override
        public WelfareCenterItem[] newArray(int size) {
            return new WelfareCenterItem[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public List<WelfareCenterItem> getSubItems() {
        return subItems;
    }
}
