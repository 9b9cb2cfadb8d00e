package account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;

import core.AppContext;
import util.BroadcastUtils;

/**
 * 当前登录用户：保存在 SharedPreferences 中
 */
public final class UserSession {
    private static final String PREFS = "user_session";
    private static final String KEY_USER = "user_info";

    private static UserInfo userInfo;
    private static boolean loaded;

    private UserSession() {
    }

    /** The logged-in user, or null. */
    public static synchronized UserInfo getUserInfo() {
        if (!loaded) {
            loaded = true;
            String json = prefs().getString(KEY_USER, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    userInfo = UserInfo.fromGson(json);
                } catch (RuntimeException e) {
                    userInfo = null;
                }
            }
        }
        return userInfo;
    }

    /** Stores the user after a login or a profile refresh. */
    public static synchronized void setUserInfo(UserInfo info) {
        userInfo = info;
        loaded = true;
        prefs().edit().putString(KEY_USER, info == null ? "" : new Gson().toJson(info)).apply();
    }

    /** Forgets the user and tells the app's screens (LOGOUT_SUCCESS). */
    public static synchronized void logout() {
        setUserInfo(null);
        BroadcastUtils.sendBroadcast(new Intent(SDKActions.LOGOUT_SUCCESS));
    }

    public static boolean isLogin() {
        UserInfo info = getUserInfo();
        return info != null && !TextUtils.isEmpty(info.getToken());
    }

    /** "" when logged out. */
    public static String getUserId() {
        return isLogin() ? nonNull(getUserInfo().getUserId()) : "";
    }

    /** The promotion config is kept per user, under the user's id; "" when logged out. */
    public static String getPromotionConfigId() {
        return getUserId();
    }

    public static String getUserName() {
        return isLogin() ? nonNull(getUserInfo().getUserName()) : "";
    }

    /** The bound phone, "" when logged out or none is bound. */
    public static String getPhone() {
        return isLogin() ? nonNull(getUserInfo().getBindPhoneNum()) : "";
    }

    /** The account's type as the server gives it ("type"); 0 when logged out. */
    public static int getLoginType() {
        return isLogin() ? getUserInfo().getLoginType() : 0;
    }

    /** 1 for an account registered by phone (its password is changed by SMS); 0 when logged out. */
    public static int getRegisterType() {
        return isLogin() ? getUserInfo().getRegisterType() : 0;
    }

    public static String getUserToken() {
        return isLogin() ? nonNull(getUserInfo().getToken()) : "";
    }

    public static String getNickname() {
        return isLogin() ? nonNull(getUserInfo().getNickName()) : "";
    }

    /** The head frame's image, "" when none or logged out. */
    public static String getAvatarFrame() {
        return isLogin() ? nonNull(getUserInfo().getHeadFrameUrl()) : "";
    }

    public static String getAvatarUrl() {
        return isLogin() ? nonNull(getUserInfo().getUserHeadUrl()) : "";
    }

    /** The VIP level (the user info's "vip"), 0 when not a VIP or logged out. */
    public static int getVipLevel() {
        return isLogin() ? Math.max(0, getUserInfo().getIsVip()) : 0;
    }

    /** The user's grade (the user info's "grade_level"), 0 when logged out. */
    public static int getGrade() {
        return isLogin() ? getUserInfo().getGradeLevel() : 0;
    }

    /** 1 for a VIP, else 0. */
    public static int getVipStatus() {
        return getVipLevel() > 0 ? 1 : 0;
    }

    public static String getVipLevelText() {
        return getVipLevel() > 0 ? "VIP" + getVipLevel() : "--";
    }

    public static String getCoinText() {
        return isLogin() ? amount(getUserInfo().getCoin()) : "--";
    }

    /** 点券 */
    public static String getTicketText() {
        return isLogin() ? amount(getUserInfo().getDianquan()) : "--";
    }

    /** 积分 */
    public static String getIntegralText() {
        return isLogin() ? String.valueOf(getUserInfo().getScore()) : "--";
    }

    public static String getWelfareCoinText() {
        return isLogin() ? amount(getUserInfo().getWelfareCoin()) : "--";
    }

    /** The mine page's notice: welfare coins that expire today, or "" when none. */
    public static String getNoticeText() {
        if (!isLogin()) {
            return "";
        }
        double expiring = getUserInfo().getWelfareCoinTodayExpireCount();
        return expiring > 0 ? "您有" + amount(expiring) + "福利币将于今日过期，请尽快使用" : "";
    }

    private static String amount(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
