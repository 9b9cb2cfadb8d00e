package com.brivivia.sdk.common.core;

/**
 * SDK 账号相关广播 Action 名称
 */
public final class SDKActions {

    public static final String LOGIN_SUCCESS = "com.brivivia.sdk.action.LOGIN_SUCCESS";
    /** Extra "error" or "errorMsg": why the login failed. */
    public static final String LOGIN_FAIL = "com.brivivia.sdk.action.LOGIN_FAIL";
    public static final String LOGOUT_SUCCESS = "com.brivivia.sdk.action.LOGOUT_SUCCESS";
    /** The account was logged out because the server blocked it (anti-addiction kick-out). */
    public static final String LOGOUT_SUCCESS_BY_ACCOUNT_BLOCK = "com.brivivia.sdk.action.LOGOUT_SUCCESS_BY_ACCOUNT_BLOCK";
    public static final String USER_INFO_CHANGED = "com.brivivia.sdk.action.USER_INFO_CHANGED";
    /** A gift was claimed on a gift's detail page: gift lists reload. */
    public static final String GET_DETAIL_GIFTBAG_SUCCESS = "com.brivivia.sdk.action.GET_DETAIL_GIFTBAG_SUCCESS";
    /** A rebate application went through: rebate lists and records reload. */
    public static final String APPLY_REBATE_SUCCESS = "com.brivivia.sdk.action.APPLY_REBATE_SUCCESS";
    /** A coupon was shared (extra "couponId"); a share task's reward arrived. */
    public static final String SHARE_COUPON_SUCCESS = "com.brivivia.sdk.action.SHARE_COUPON_SUCCESS";
    public static final String SHARE_COUPON_TASK_FEEDBACK_SUCCESS = "com.brivivia.sdk.action.SHARE_COUPON_TASK_FEEDBACK_SUCCESS";
    public static final String BIND_PHONE_SUCCESS = "com.brivivia.sdk.action.BIND_PHONE_SUCCESS";
    /** Extra "appId": open that game's activities in the box. */
    public static final String OPEN_GAME_ACTIVITY = "com.brivivia.sdk.action.OPEN_GAME_ACTIVITY";

    private SDKActions() {
    }
}
