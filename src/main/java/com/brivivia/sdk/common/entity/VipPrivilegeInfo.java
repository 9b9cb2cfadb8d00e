/*
 * Gson model of one membership privilege, holding only a name and a description from the keys name
 * and desc.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 会员特权：名称和说明
 */
public class VipPrivilegeInfo {
    @SerializedName("name")
    private String name;
    @SerializedName("desc")
    private String desc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
