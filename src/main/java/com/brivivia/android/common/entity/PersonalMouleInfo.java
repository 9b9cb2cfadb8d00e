/*
 * One entry of the personal center page: a name, an icon, a type and a jump target, all read-only
 * after Gson fills them.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 个人中心模块信息
 */
public class PersonalMouleInfo {
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    /**
     * Any other type, including 0 when the key is missing, is not that case.
     */
    @SerializedName("type")
    private int type; // 1 客服消息 (shows the unread count)
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
