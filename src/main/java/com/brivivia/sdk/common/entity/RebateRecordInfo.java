/*
 * Rebate application record that adds the application time, rebate amount, review status, texts
 * and target server and role to RebateInfo. Parcelling first runs the parent's write and read,
 * then handles the extra fields in one fixed order, so any change to the parent's layout moves
 * every field here. The factory of turns a rebate the user picked into a new record for the chosen
 * server and role.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * 返利申请记录：所申请的充值、区服角色和审核状态
 */
public class RebateRecordInfo extends RebateInfo {
    /** status of a rejected application: it can be applied for again. */
    public static final int STATUS_REJECTED = 2;

    /**
     * Filled from the JSON key appname, or by of from the rebate's game name.
     */
    @SerializedName("appname")
    private String appName;
    @SerializedName("applytime")
    private String applyTime;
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

    public RebateRecordInfo() {
    }

    protected RebateRecordInfo(Parcel in) {
        // The parent's fields must be read first because writeToParcel calls super before writing
        // its own fields.
        super(in);
        appName = in.readString();
        applyTime = in.readString();
        rebateAmount = in.readString();
        status = in.readInt();
        stateText = in.readString();
        actionText = in.readString();
        sourceType = in.readInt();
        serverName = in.readString();
        roleName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(appName);
        dest.writeString(applyTime);
        dest.writeString(rebateAmount);
        // status and sourceType are written as ints and read with readInt at the same positions;
        // moving one past a string would shift every later read.
        dest.writeInt(status);
        dest.writeString(stateText);
        dest.writeString(actionText);
        dest.writeInt(sourceType);
        dest.writeString(serverName);
        dest.writeString(roleName);
    }

    /**
     * Without its own CREATOR, unparcelling would build a plain RebateInfo and leave these extra
     * fields unread.
     */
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
        // Copies money, rate, type, category, remark, order number and account info, and takes the
        // game name as appName. id, appId, time, extend info and the review fields stay unset, and
        // the account info object is shared rather than copied.
        RebateRecordInfo record = new RebateRecordInfo();
        record.appName = rebate.getName();
        record.setMoney(rebate.getMoney());
        record.setRate(rebate.getRate());
        record.setType(rebate.getType());
        record.setCategory(rebate.getCategory());
        record.setRemark(rebate.getRemark());
        record.setOrderNo(rebate.getOrderNo());
        record.setAccountInfo(rebate.getAccountInfo());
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
}
