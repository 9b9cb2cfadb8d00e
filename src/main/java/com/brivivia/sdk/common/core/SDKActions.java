package com.brivivia.sdk.common.core;

/**
 * SDK 账号相关广播 Action 名称
 */
public final class SDKActions {

    public static final String LOGIN_SUCCESS = "com.brivivia.sdk.action.LOGIN_SUCCESS";
    public static final String LOGOUT_SUCCESS = "com.brivivia.sdk.action.LOGOUT_SUCCESS";
    public static final String USER_INFO_CHANGED = "com.brivivia.sdk.action.USER_INFO_CHANGED";
    public static final String BIND_PHONE_SUCCESS = "com.brivivia.sdk.action.BIND_PHONE_SUCCESS";
    /** Extra "appId": open that game's activities in the box. */
    public static final String OPEN_GAME_ACTIVITY = "com.brivivia.sdk.action.OPEN_GAME_ACTIVITY";

    private SDKActions() {
    }
}
