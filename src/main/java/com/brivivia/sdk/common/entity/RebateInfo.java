/*
 * Model of one recharge that can be applied for a rebate, filled by Gson from the server's JSON
 * keys and passed between Android components as a Parcelable. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them: ten strings, then the nested account info, then
 * the extend value as a plain string. RebateRecordInfo extends it and appends its own fields after
 * these, so any field added here must go into both methods at the same position.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 可申请返利的一笔充值：游戏、时间、金额、返利比例等
 */
public class RebateInfo implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("appid")
    private String appId;
    @SerializedName("name")
    private String name; // 游戏名
    @SerializedName("time")
    private String time; // 充值时间
    @SerializedName("money")
    private String money; // 充值金额
    @SerializedName("rate")
    private String rate; // 返利比例
    @SerializedName("type")
    private String type; // 返利类型
    @SerializedName("category")
    private String category;
    @SerializedName("remark")
    private String remark;
    @SerializedName("orderno")
    private String orderNo;
    @SerializedName("accountinfo")
    private RebateAccountInfo accountInfo;
    @SerializedName("extendinfo")
    private ExtendInfo extendInfo;

    /**
     * Lets subclasses and RebateRecordInfo.of build an instance without a parcel.
     */
    public RebateInfo() {
    }

    protected RebateInfo(Parcel in) {
        id = in.readString();
        appId = in.readString();
        name = in.readString();
        time = in.readString();
        money = in.readString();
        rate = in.readString();
        type = in.readString();
        category = in.readString();
        remark = in.readString();
        orderNo = in.readString();
        // The account info is nested as its own Parcelable, and its class loader is passed so that
        // its Creator can be found while unparcelling.
        accountInfo = in.readParcelable(RebateAccountInfo.class.getClassLoader());
        // ExtendInfo is not Parcelable, so it travels as its value string, and a null string
        // becomes a null ExtendInfo rather than a wrapper around null.
        String extend = in.readString();
        extendInfo = extend == null ? null : new ExtendInfo(extend);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(appId);
        dest.writeString(name);
        dest.writeString(time);
        dest.writeString(money);
        dest.writeString(rate);
        dest.writeString(type);
        dest.writeString(category);
        dest.writeString(remark);
        dest.writeString(orderNo);
        dest.writeParcelable(accountInfo, flags);
        // Mirrors the reading side: when extendInfo is null, writeString(null) is written,
        // readString gives null and extendInfo is null again. An ExtendInfo whose value is null
        // also comes back as a null ExtendInfo, not as a wrapper.
        dest.writeString(extendInfo == null ? null : extendInfo.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RebateInfo> CREATOR = new Creator<RebateInfo>() {
        @Override
        public RebateInfo createFromParcel(Parcel source) {
            return new RebateInfo(source);
        }

        @Override
        public RebateInfo[] newArray(int size) {
            return new RebateInfo[size];
        }
    };

    /** Extra data of the rebate the server wants back when asked for its latest details. */
    public static class ExtendInfo {
        /**
         * Filled by Gson from the nested JSON key value; the constructor below serves the parcel
         * path.
         */
        @SerializedName("value")
        private String value;

        ExtendInfo(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public String getId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public RebateAccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(RebateAccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public ExtendInfo getExtendInfo() {
        return extendInfo;
    }
}
