/*
 * Represents one coupon from JSON, with a nested AppInfo, and lets it travel in a Parcel. The
 * Parcel constructor reads fields in the order writeToParcel writes them: four strings, one int,
 * then the AppInfo. parseList turns a JSON array into a list of coupons. receiveStatus is the only
 * field with a setter, so it is the only value callers can change after creation.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 代金券信息
 */
public class CouponInfo implements Parcelable {
    @SerializedName("couponid")
    private String couponId;
    @SerializedName("name")
    private String name;
    @SerializedName("amount")
    private String amount; // 面额
    @SerializedName("condition")
    private String condition; // 使用条件
    @SerializedName("receivestatus")
    private int receiveStatus; // 1 已领取
    @SerializedName("appinfo")
    private AppInfo appInfo;

    public CouponInfo() {
    }

    protected CouponInfo(Parcel in) {
        couponId = in.readString();
        name = in.readString();
        amount = in.readString();
        condition = in.readString();
        receiveStatus = in.readInt();
        // The AppInfo class loader lets the Parcel locate AppInfo's creator. A null appInfo
        // written by writeParcelable reads back as null.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponId);
        dest.writeString(name);
        dest.writeString(amount);
        dest.writeString(condition);
        dest.writeInt(receiveStatus);
        dest.writeParcelable(appInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel source) {
            return new CouponInfo(source);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };

    /** Coupons from a JSON array text. */
    public static List<CouponInfo> parseList(String json) {
        // The anonymous TypeToken subclass keeps the generic List<CouponInfo> type at runtime, so
        // Gson builds CouponInfo elements rather than maps. A null json gives null, and malformed
        // text makes Gson throw.
        return new Gson().fromJson(json, new TypeToken<List<CouponInfo>>() {
        }.getType());
    }

    public String getCouponId() {
        return couponId;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getCondition() {
        return condition;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    /**
     * Changes only this object; nothing here sends the new status anywhere.
     */
    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
