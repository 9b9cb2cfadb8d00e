package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 返利申请记录：所申请的充值、区服角色和审核状态
 */
public class RebateRecordInfo implements Parcelable {
    /** status of a rejected application: it can be applied for again. */
    public static final int STATUS_REJECTED = 2;

    @SerializedName("id")
    private String id;
    @SerializedName("appname")
    private String appName;
    @SerializedName("applytime")
    private String applyTime;
    @SerializedName("money")
    private String money;
    @SerializedName("rate")
    private String rate;
    @SerializedName("type")
    private String type;
    @SerializedName("category")
    private String category;
    @SerializedName("remark")
    private String remark;
    @SerializedName("orderno")
    private String orderNo;
    @SerializedName("rebateamount")
    private String rebateAmount;
    @SerializedName("status")
    private int status; // 0 审核中, 1 已发放, 2 未通过
    @SerializedName("statetext")
    private String stateText;
    @SerializedName("actiontext")
    private String actionText; // 未通过的原因
    @SerializedName("sourcetype")
    private int sourceType;
    @SerializedName("servername")
    private String serverName;
    @SerializedName("rolename")
    private String roleName;
    @SerializedName("accountinfo")
    private RebateAccountInfo accountInfo;

    public RebateRecordInfo() {
    }

    protected RebateRecordInfo(Parcel in) {
        id = in.readString();
        appName = in.readString();
        applyTime = in.readString();
        money = in.readString();
        rate = in.readString();
        type = in.readString();
        category = in.readString();
        remark = in.readString();
        orderNo = in.readString();
        rebateAmount = in.readString();
        status = in.readInt();
        stateText = in.readString();
        actionText = in.readString();
        sourceType = in.readInt();
        serverName = in.readString();
        roleName = in.readString();
        accountInfo = in.readParcelable(RebateAccountInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(appName);
        dest.writeString(applyTime);
        dest.writeString(money);
        dest.writeString(rate);
        dest.writeString(type);
        dest.writeString(category);
        dest.writeString(remark);
        dest.writeString(orderNo);
        dest.writeString(rebateAmount);
        dest.writeInt(status);
        dest.writeString(stateText);
        dest.writeString(actionText);
        dest.writeInt(sourceType);
        dest.writeString(serverName);
        dest.writeString(roleName);
        dest.writeParcelable(accountInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RebateRecordInfo> CREATOR = new Creator<RebateRecordInfo>() {
        @Override
        public RebateRecordInfo createFromParcel(Parcel source) {
            return new RebateRecordInfo(source);
        }

        @Override
        public RebateRecordInfo[] newArray(int size) {
            return new RebateRecordInfo[size];
        }
    };

    /** An application for the rebate, with the role it goes to. */
    public static RebateRecordInfo of(RebateInfo rebate, String serverName, String roleName) {
        RebateRecordInfo record = new RebateRecordInfo();
        record.appName = rebate.getName();
        record.money = rebate.getMoney();
        record.rate = rebate.getRate();
        record.type = rebate.getType();
        record.category = rebate.getCategory();
        record.remark = rebate.getRemark();
        record.orderNo = rebate.getOrderNo();
        record.accountInfo = rebate.getAccountInfo();
        record.serverName = serverName;
        record.roleName = roleName;
        return record;
    }

    public String getAppName() {
        return appName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getMoney() {
        return money;
    }

    public String getRate() {
        return rate;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRebateAmount() {
        return rebateAmount;
    }

    public int getStatus() {
        return status;
    }

    public String getStateText() {
        return stateText;
    }

    public String getActionText() {
        return actionText;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleName() {
        return roleName;
    }

    public RebateAccountInfo getAccountInfo() {
        return accountInfo;
    }
}
