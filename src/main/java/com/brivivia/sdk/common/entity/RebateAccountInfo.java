/*
 * Parcelable wrapper for one text field, the rebate's recharge-account note, filled by Gson from
 * the key accounttext or rebuilt from a parcel; RebateInfo nests it through writeParcelable.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 返利的充值账号说明
 */
public class RebateAccountInfo implements Parcelable {
    @SerializedName("accounttext")
    private String accountText;

    /**
     * Reads back the single string that writeToParcel writes; a null note survives the round trip
     * as null.
     */
    protected RebateAccountInfo(Parcel in) {
        accountText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RebateAccountInfo> CREATOR = new Creator<RebateAccountInfo>() {
        @Override
        public RebateAccountInfo createFromParcel(Parcel source) {
            return new RebateAccountInfo(source);
        }

        @Override
        public RebateAccountInfo[] newArray(int size) {
            return new RebateAccountInfo[size];
        }
    };

    public String getAccountText() {
        return accountText;
    }
}
