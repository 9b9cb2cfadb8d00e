/*
 * Holds one game role's alt account id and name. Gson fills them from the JSON keys altid and
 * altname, and the object travels between Android components as a Parcelable.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏角色信息
 */
public class AccountRoleInfo implements Parcelable {
    @SerializedName("altid")
    private String altId; // 小号id
    @SerializedName("altname")
    private String altName; // 小号名称

    public AccountRoleInfo() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, id first and then name.
     * Changing one order without the other would swap the two values.
     */
    protected AccountRoleInfo(Parcel in) {
        this.altId = in.readString();
        this.altName = in.readString();
    }

    public String getAltId() {
        return altId;
    }

    public String getAltName() {
        return altName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.altId);
        dest.writeString(this.altName);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<AccountRoleInfo> CREATOR = new Creator<AccountRoleInfo>() {
        @Override
        public AccountRoleInfo createFromParcel(Parcel source) {
            return new AccountRoleInfo(source);
        }

        @Override
        public AccountRoleInfo[] newArray(int size) {
            return new AccountRoleInfo[size];
        }
    };
}
