/*
 * Describes one field of a server-defined issue form: the parameter key it submits under, a label,
 * a type from the TYPE_ constants, a required flag, a hint, an image limit and the options to pick
 * from.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 问题表单的一项（命令 16102）
 */
public class IssueConfigInfo {
    /** Field types: a line of text, a pick from the options (a game), screenshots. */
    public static final int TYPE_TEXT = 1;
    /**
     * Fields of this type take their choices from getOptions.
     */
    public static final int TYPE_SELECT = 2;
    public static final int TYPE_IMAGE = 3;

    @SerializedName("key")
    private String key; // 提交时的参数名
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private int type;
    @SerializedName("required")
    private int required; // 1 必填
    @SerializedName("hint")
    private String hint;
    @SerializedName("maxcount")
    private int maxCount; // 图片最多张数
    @SerializedName("options")
    private ArrayList<IssueSelectInfo> options;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Only exactly 1 counts as required; 0, a missing key or any other number reads as optional.
     */
    public boolean isRequired() {
        return required == 1;
    }

    public String getHint() {
        return hint;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Returns null when the JSON has no options key, so callers must check before iterating.
     */
    public ArrayList<IssueSelectInfo> getOptions() {
        return options;
    }
}
