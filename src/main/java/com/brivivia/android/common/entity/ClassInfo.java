/*
 * A category's id and display name as Gson reads them from classid and classname; the id is kept
 * as a String, not a number.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏分类（排行榜和交易市场的分类筛选）
 */
public class ClassInfo {
    @SerializedName("classid")
    private String classId;
    @SerializedName("classname")
    private String className;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }
}
