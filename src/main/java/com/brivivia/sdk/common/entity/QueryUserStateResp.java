/*
 * Gson fills state from the "state" key; when the key is absent it stays 0.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 用户状态查询结果：state 为 1 表示可直接登录，否则需填写邀请码
 */
public class QueryUserStateResp {
    @SerializedName("state")
    private int state;

    public int getState() {
        return state;
    }
}
