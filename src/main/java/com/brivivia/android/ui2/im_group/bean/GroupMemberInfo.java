/*
 * A group member read from JSON by user id, nickname and face URL; any key missing from the JSON
 * leaves its field null.
 */
package com.brivivia.android.ui2.im_group.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 群成员
 */
public class GroupMemberInfo {
    @SerializedName("userid")
    private String userId;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("faceurl")
    private String faceUrl;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
