/*
 * Read-only Gson model of one submitted issue and its outcome. Unlike the models that hold time as
 * epoch seconds in a long, time here is kept as the String the server sends, and this class does
 * no date conversion.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 我提交的问题及其处理结果（命令 16104）
 */
public class IssueResultInfo {
    @SerializedName("typename")
    private String typeName;
    @SerializedName("content")
    private String content;
    @SerializedName("status")
    private int status; // 0 处理中, 1 已处理
    @SerializedName("result")
    private String result;
    @SerializedName("time")
    private String time;

    public String getTypeName() {
        return typeName;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public String getTime() {
        return time;
    }
}
