package com.brivivia.android.ui2.im_group.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 群公告列表的附加信息：最新公告的发布时间
 */
public class GroupNoticeExtInfo {
    /** Seconds. */
    @SerializedName("latesttime")
    private long latestTime;

    /** The extra's JSON; null for null or empty text. */
    public static GroupNoticeExtInfo parse(String json) {
        return new Gson().fromJson(json, GroupNoticeExtInfo.class);
    }

    public long getLatestTime() {
        return latestTime;
    }
}
