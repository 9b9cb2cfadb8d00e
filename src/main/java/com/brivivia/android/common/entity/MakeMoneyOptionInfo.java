/*
 * Read-only Gson model of one task entry on the earn page: a key, an image, a jump target and an
 * end time; endTime stays 0 when the JSON omits it.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 任务赚金首页的一个任务入口（新手任务、邀请好友、回归任务）
 */
public class MakeMoneyOptionInfo {
    @SerializedName("key")
    private String key;
    @SerializedName("imageurl")
    private String imageUrl;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;
    @SerializedName("endtime")
    private long endTime; // 结束时间(秒)

    public String getKey() {
        return key;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public long getEndTime() {
        return endTime;
    }
}
