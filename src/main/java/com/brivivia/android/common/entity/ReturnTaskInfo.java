/*
 * Gson-mapped return-task record that holds only an end time in seconds, read through one getter.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 回归任务信息
 */
public class ReturnTaskInfo {
    @SerializedName("endtime")
    private long endTime; // 结束时间(秒)

    public long getEndTime() {
        return endTime;
    }
}
