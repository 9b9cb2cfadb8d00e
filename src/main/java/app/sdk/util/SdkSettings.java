/*
 * Persists app and SDK flags, counters, timestamps and small JSON blobs in one shared preference
 * store named "btgo_setting", through the typed getters and setters of BasePreferences. Many keys
 * append UserSession.getUserId(), so each account sees its own values, and a read made after the
 * user changes looks at a different key. The no-reminder pairs store an expiry in epoch seconds,
 * computed by getThreeDayExpireTime or getTodayEndTime, which the matching shouldShow methods
 * compare with the current time. A stored 0 means nothing is suppressed.
 */
package app.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.SdkAcceleratorConfigInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import core.AppContext;
import app.prefs.BasePreferences;
import account.UserSession;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

public class SdkSettings extends BasePreferences {

    /**
     * Created by the first getInstance call; the Context passed by that first caller is the one
     * the store keeps.
     */
    public static SdkSettings instance;

    public SdkSettings(Context context, String name) {
        super(context, name);
    }

    public static synchronized SdkSettings getInstance() {
        // Uses the context from AppContext, so callers without a Context can still reach the
        // store.
        return getInstance(AppContext.get());
    }

    public static synchronized SdkSettings getInstance(Context context) {
        if (instance == null) instance = new SdkSettings(context, "btgo_setting");
        return instance;
    }

    /**
     * The -1 default means no message id has been stored yet.
     */
    public int getAppPushMsgId() {
        return getInt("APP_PUSH_MSG_ID", -1);
    }

    public int getFirstLoadSdkConfig() {
        // Defaults to 1 when nothing is stored, unlike most int flags here, which default to -1 or
        // 0.
        return getInt("IS_FIRST_LOAD_SDK_CONFIG", 1);
    }

    public int getFirstOpenGame() {
        return getInt("IS_FIRST_OPEN_GAME", -1);
    }

    public int getPayTypeWhenClickPayNow() {
        return getInt("PAY_TYPE_WHEN_CLICK_PAY_NOW", 0);
    }

    public int getPmdTopNoticeTimes() {
        return getInt("SHOW_SDK_PMD_TOP_NOTICE_TIMES", 0);
    }

    public int getPrivacyVersionCode() {
        return getInt("PRIVACY_VERSION_CODE", 0);
    }

    public String getQiyuAppKey() {
        return getString("QIYU_APP_KEY", "");
    }

    public String getRebateListLastPayTime() {
        return getString("REBATE_LIST_LAST_PAY_TIME", "");
    }

    public int getSdkDebugScreenOrientation() {
        return getInt("SDK_DEBUG_SCREEN_ORIENTATION", 0);
    }

    public int getServerHostType() {
        return getInt("SERVER_HOST_TYPE", -1);
    }

    public int getUpdatePushMsgId() {
        return getInt("UPDATE_PUSH_MSG_ID", -1);
    }

    public String getTouTiaoOaidCache() {
        return getString("TOU_TIAO_OAID_CACHE", "");
    }

    public boolean isShowDownloadAppTip() {
        return getBoolean("IS_SHOW_DOWNLOAD_APP_TIP", true);
    }

    public String getLastUserDataFilePath() {
        return getString("LAST_USER_DATA_FILE_PATH", "");
    }

    public long getLastReportAppStartTime() {
        return getLong("LAST_REPORT_APP_START_TIME", 0L);
    }

    public long getPersonalMsgLastTime() {
        return getLong("PERSONAL_MSG_LAST_TIME", 0L);
    }

    public long getSystemMsgLastTime() {
        return getLong("SYSTEM_MSG_LAST_TIME", 0L);
    }

    public void setFlavor(String flavor) {
        putString("APP_FLAVOR", flavor);
    }

    /**
     * The SDK parts start once the build's flavour is recorded (ThisApplication sets it first).
     */
    public boolean shouldInitSdk() {
        // True once setFlavor has stored a non-empty value; storing null or an empty string turns
        // it back to false.
        return !TextUtils.isEmpty(getString("APP_FLAVOR", ""));
    }

    public void setSpeedSupport(int speedSupport) {
        putInt("IS_SUPPORT_SPEED", speedSupport);
    }

    public long getUpdateDownloadManagerRequestId() {
        return getLong("UPDATE_DOWNLOAD_MANAGER_REQUEST_ID", 0);
    }


    public void setApkChannelId(long channelId) {
        putLong("APK_CHANNEL_ID", channelId);
    }

    public int getTextPushMsgId() {
        return getInt("TEXT_PUSH_MSG_ID", -1);
    }

    public void setTextPushMsgId(int msgId) {
        putInt("TEXT_PUSH_MSG_ID", msgId);
    }

    public SdkAcceleratorConfigInfo getSpeedConfig() {
        try {
            // The config is kept per user, so a different user id reads a different key. A missing
            // or unparsable value yields a fresh default object.
            String configStr = getString("SDK_SPEED_CONFIG_" + UserSession.getUserId(), "");
            if (!TextUtils.isEmpty(configStr))
                return new Gson().fromJson(configStr, SdkAcceleratorConfigInfo.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new SdkAcceleratorConfigInfo();
    }

    public void setSpeedConfig(SdkAcceleratorConfigInfo configInfo) {
        String userId = UserSession.getUserId();
        // Nothing is written while no user id is set; the red dot setters below write even then.
        if (TextUtils.isEmpty(userId)) return;
        putString("SDK_SPEED_CONFIG_" + userId, new Gson().toJson(configInfo));
    }

    public void setQjlLoginSuccess(boolean isSuccess) {
        putBoolean("IS_QJL_LOGIN_SUCCESS", isSuccess);
    }

    public void setSdkForceRegGuideDialogShowed(boolean isShowed) {
        putBoolean("IS_SDK_FORCE_REG_GUIDE_DIALOG_SHOWED", isShowed);
    }

    public void setShowDownloadAppTip(boolean isShow) {
        putBoolean("IS_SHOW_DOWNLOAD_APP_TIP", isShow);
    }

    public void setPayTypeWhenClickPayNow(int payType) {
        putInt("PAY_TYPE_WHEN_CLICK_PAY_NOW", payType);
    }

    public void setRebateListLastPayTime(String rebateTime) {
        putString("REBATE_LIST_LAST_PAY_TIME", rebateTime);
    }

    public void setPersonalMsgLastTime(long personalMsgLastTime) {
        putLong("PERSONAL_MSG_LAST_TIME", personalMsgLastTime);
    }

    public void setLastUserDataFilePath(String filePath) {
        putString("LAST_USER_DATA_FILE_PATH", filePath);
    }

    public void setLastReportAppStartTime(long time) {
        putLong("LAST_REPORT_APP_START_TIME", time);
    }

    public void setTouTiaoOaidCache(String oaid) {
        putString("TOU_TIAO_OAID_CACHE", oaid);
    }

    public void setUpdateDownloadManagerRequestId(long requestId) {
        putLong("UPDATE_DOWNLOAD_MANAGER_REQUEST_ID", requestId);
    }

    public void setAppPushMsgId(int msgId) {
        putInt("APP_PUSH_MSG_ID", msgId);
    }

    public void setFirstLoadSdkConfig(int value) {
        putInt("IS_FIRST_LOAD_SDK_CONFIG", value);
    }

    public void setFirstOpenGame(int value) {
        putInt("IS_FIRST_OPEN_GAME", value);
    }

    public void setPmdTopNoticeTimes(int times) {
        putInt("SHOW_SDK_PMD_TOP_NOTICE_TIMES", times);
    }

    public void setPrivacyVersionCode(int versionCode) {
        putInt("PRIVACY_VERSION_CODE", versionCode);
    }

    public void setQiyuAppKey(String appKey) {
        putString("QIYU_APP_KEY", appKey);
    }

    public void setSdkDebugScreenOrientation(int orientation) {
        putInt("SDK_DEBUG_SCREEN_ORIENTATION", orientation);
    }

    public void setServerHostType(int hostType) {
        putInt("SERVER_HOST_TYPE", hostType);
    }

    public void setOpenPhoneReg(boolean isOpenPhoneReg) {
        putBoolean("SDK_IS_OPEN_PHONE_REG", isOpenPhoneReg);
    }

    public void setOpenAccountLoginInPhonePage(boolean isOpenAccountLoginInPhonePage) {
        putBoolean("SDK_IS_OPEN_ACCOUNT_LOGIN_IN_PHONE_PAGE", isOpenAccountLoginInPhonePage);
    }

    public void setUpdatePushMsgId(int msgId) {
        putInt("UPDATE_PUSH_MSG_ID", msgId);
    }

    public void setSystemMsgLastTime(long systemMsgLastTime) {
        putLong("SYSTEM_MSG_LAST_TIME", systemMsgLastTime);
    }

    public void setUserLogout(boolean isLogout) {
        putBoolean("USER_IS_LOGOUT", isLogout);
    }

    public boolean isOpenPhoneReg() {
        return getBoolean("SDK_IS_OPEN_PHONE_REG", false);
    }

    public boolean isQjlLoginSuccess() {
        return getBoolean("IS_QJL_LOGIN_SUCCESS", false);
    }

    public boolean isOpenAccountLoginInPhonePage() {
        return getBoolean("SDK_IS_OPEN_ACCOUNT_LOGIN_IN_PHONE_PAGE", false);
    }

    public boolean isSdkDebugScreenOrientationSet() {
        // -100 is a sentinel distinct from the getter's default of 0, so this tells whether the
        // key was ever written. A stored -100 reads as unset.
        int i = getInt("SDK_DEBUG_SCREEN_ORIENTATION", -100);
        if (i != -100) return true;
        return false;
    }

    public boolean isSdkForceRegGuideDialogShowed() {
        return getBoolean("IS_SDK_FORCE_REG_GUIDE_DIALOG_SHOWED", false);
    }

    public final boolean isUserAutoLogin() {
        return getBoolean("USER_IS_AUTO_LOGIN", false);
    }

    public boolean isUserLogout() {
        return getBoolean("USER_IS_LOGOUT", false);
    }

    public final void setUserAutoLogin(boolean isAutoLogin) {
        putBoolean("USER_IS_AUTO_LOGIN", isAutoLogin);
    }

    public boolean isReportStatisActivation() {
        return getBoolean("HAS_REPORT_STATIS_ACTIVATION", false);
    }

    public void setReportStatisActivation(boolean hasReportStatisActivation) {
        putBoolean("HAS_REPORT_STATIS_ACTIVATION", hasReportStatisActivation);
    }

    public boolean isReportStatisAgreePrivacyAgreement() {
        return getBoolean("HAS_REPORT_STATIS_AGREE_PRIVACY_AGREEMENT", false);
    }

    public void setReportStatisAgreePrivacyAgreement(boolean hasReportStatisAgreePrivacytAgreement) {
        putBoolean("HAS_REPORT_STATIS_AGREE_PRIVACY_AGREEMENT", hasReportStatisAgreePrivacytAgreement);
    }

    /**
     * 是否同意隐私政策
     */
    public boolean isConfirmPrivacyPolicy() {
        return getBoolean("HAS_CONFIRM_PRIVACY_POLICY", false);
    }

    public void setConfirmPrivacyPolicy(boolean hasConfirmPrivacyPolicy) {
        putBoolean("HAS_CONFIRM_PRIVACY_POLICY", hasConfirmPrivacyPolicy);
    }


    /**
     * 记录应用首次安装日期
     */
    public void initFirstInstallDate(long firstInstallDate) {
        // Only the first positive date is kept: zero or negative input is ignored, and a stored
        // positive date is not replaced here. setFirstInstallDate overwrites unconditionally.
        if (firstInstallDate > 0 && getFirstInstallDate() <= 0) setFirstInstallDate(firstInstallDate);
    }

    public long getApkChannelId() {
        return getLong("APK_CHANNEL_ID", 0);
    }

    public void setFirstInstallDate(long firstInstallDate) {
        putLong("FIRST_INSTALL_DATE", firstInstallDate);
    }

    public long getFirstInstallDate() {
        return getLong("FIRST_INSTALL_DATE", 0);
    }

    /**
     * 记录当前应用是否已经使用过支付宝支付
     */
    public boolean isAppHasUsedAlipay() {
        return getBoolean("APP_HAS_USED_ALIPAY", false);
    }

    public void setAppHasUsedAlipay(boolean hasUsedAlipay) {
        putBoolean("APP_HAS_USED_ALIPAY", hasUsedAlipay);
    }

    public String getCommentMsgLastId() {
        return getString("COMMENT_MSG_LASTID", "");
    }

    public void setCommentMsgLastId(String lastId) {
        putString("COMMENT_MSG_LASTID", lastId);
    }

    public int getRedDotMsg() {
        // The getter and setter build the same per-user key, so they only match while the same
        // user id is active.
        return getInt("SDK_RED_DOT_MSG_" + UserSession.getUserId(), 0);
    }

    public void setRedDotMsg(int num) {
        putInt("SDK_RED_DOT_MSG_" + UserSession.getUserId(), num);
    }

    public String getReceiveBoxBrand() {
        return getString("KEY_SDK_RECEIVE_BOX_BRAND", "");
    }

    public void setReceiveBoxBrand(String receiveBoxBrand) {
        putString("KEY_SDK_RECEIVE_BOX_BRAND", receiveBoxBrand);
    }

    public String getRedDotVersion(int resDotId) {
        // The key combines the user id and the numeric id; pass the same number as
        // setRedDotVersion's versionFlag to read that value back.
        return getString("SDK_RED_DOT_VERSION_" + UserSession.getUserId() + "_" + resDotId, "");
    }

    public void setRedDotVersion(int versionFlag, String version) {
        putString("SDK_RED_DOT_VERSION_" + UserSession.getUserId() + "_" + versionFlag, version);
    }

    public void setRedDotLastTime(int type, long time) {
        putLong("SDK_RED_DOT_LAST_TIME_" + UserSession.getUserId() + "_" + type, time);
    }

    public long getRedDotLastTime(int type) {
        return getLong("SDK_RED_DOT_LAST_TIME_" + UserSession.getUserId() + "_" + type, 0);
    }

    public void setBoxNoticeNoRemindThreeDay(boolean noRemindThreeDay) {
        String userId = UserSession.getUserId();
        String key = "BOX_NOTICE_NO_REMINDER_THREEDAY_" + userId;
        if (noRemindThreeDay) {
            // Stores the expiry from getThreeDayExpireTime; passing false writes 0, which
            // shouldShowBoxNotice treats as not suppressed.
            putLong(key, getThreeDayExpireTime());
        } else {
            putLong(key, 0);
        }
    }

    public void setSuperCardNoRemindThreeDay(boolean noRemindThreeDay) {
        String userId = UserSession.getUserId();
        String key = "SUPER_CARD_NO_REMINDER_THREEDAY_" + userId;
        if (noRemindThreeDay) {
            putLong(key, getThreeDayExpireTime());
        } else {
            putLong(key, 0);
        }
    }

    public boolean shouldShowSuperCard() {
        String userId = UserSession.getUserId();
        String key = "SUPER_CARD_NO_REMINDER_THREEDAY_" + userId;
        long threeDayExpireTime = getLong(key, 0);
        // Shown when no expiry is stored or the stored expiry in seconds has passed. E.g. ticking
        // no-remind at any time on day D stores local midnight of D+3, so the card returns just
        // after that midnight.
        if (threeDayExpireTime <= 0) {
            return true;
        }
        long currentTime = System.currentTimeMillis() / 1000;
        return threeDayExpireTime < currentTime;
    }

    public void setPmdTopNoticeReminder(boolean noRemindThreeDay) {
        if (noRemindThreeDay) {
            // Unlike the box notice and super card keys, this key is shared by all users.
            putLong("SHOW_SDK_PMD_TOP_NOTICE_REMINDER_THREEDAY", getThreeDayExpireTime());
        } else {
            putLong("SHOW_SDK_PMD_TOP_NOTICE_REMINDER_THREEDAY", 0);
        }
    }

    public boolean shouldShowBoxNotice() {
        String userId = UserSession.getUserId();
        String key = "BOX_NOTICE_NO_REMINDER_THREEDAY_" + userId;
        long threeDayExpireTime = getLong(key, 0);
        if (threeDayExpireTime <= 0) {
            return true;
        }
        long currentTime = System.currentTimeMillis() / 1000;
        return threeDayExpireTime < currentTime;
    }

    public boolean shouldShowBuildConnectionVip() {
        String userId = UserSession.getUserId();
        String key = "BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_" + userId;
        long threeDayExpireTime = getLong(key, 0);
        if (threeDayExpireTime <= 0) {
            return true;
        }
        long currentTime = System.currentTimeMillis() / 1000;
        return threeDayExpireTime < currentTime;
    }

    public boolean shouldShowBuildConnectionVipToday() {
        String userId = UserSession.getUserId();
        String key = "BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_TODAY_" + userId;
        long endTimeOfDay = getLong(key, 0);
        if (endTimeOfDay <= 0) {
            return true;
        }
        // getTodayEndTime returns today's local midnight, so a value stored today equals it and
        // hides the dialog. From the next local day the stored midnight is older, and this returns
        // true.
        return endTimeOfDay < getTodayEndTime();
    }

    public void setBuildConnectionVipNoRemind(boolean noRemindThreeDay) {
        String userId = UserSession.getUserId();
        String key = "BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_" + userId;
        if (noRemindThreeDay) {
            putLong(key, getThreeDayExpireTime());
        } else {
            putLong(key, 0);
        }
    }

    public void setBuildConnectionVipNoRemindToday(boolean noRemindToday) {
        String userId = UserSession.getUserId();
        String key = "BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_TODAY_" + userId;
        if (noRemindToday) {
            // Stores today's local midnight, not the end of the day; the comparison in
            // shouldShowBuildConnectionVipToday relies on this.
            putLong(key, getTodayEndTime());
        } else {
            putLong(key, 0);
        }
    }

    public void setGameActivityNoticeNoRemindToday(boolean noRemindToday) {
        String userId = UserSession.getUserId();
        String key = "GAME_ACTIVITY_NOTICE_NO_REMINDER_TODAY_" + userId;
        if (noRemindToday) {
            putLong(key, getTodayEndTime());
        } else {
            putLong(key, 0);
        }
    }

    public boolean shouldShowGameActivityNotice() {
        String userId = UserSession.getUserId();
        String key = "GAME_ACTIVITY_NOTICE_NO_REMINDER_TODAY_" + userId;
        long endTimeOfDay = getLong(key, 0);
        if (endTimeOfDay <= 0) {
            return true;
        }
        // Same rule as shouldShowBuildConnectionVipToday: hidden for the rest of the local day it
        // was set, shown again from the next day.
        return endTimeOfDay < getTodayEndTime();
    }

    public boolean shouldShowPmdTopNotice() {
        // Reads the user-independent key written by setPmdTopNoticeReminder.
        long threeDayExpireTime = getLong("SHOW_SDK_PMD_TOP_NOTICE_REMINDER_THREEDAY", 0);
        if (threeDayExpireTime <= 0) {
            return true;
        }
        long currentTime = System.currentTimeMillis() / 1000;
        return threeDayExpireTime < currentTime;
    }

    /**
     * 本地时区当天零点加三天，单位秒
     */
    public final long getThreeDayExpireTime() {
        long currentTime = System.currentTimeMillis() / 1000;
        int timeZoneOffset = TimeZone.getDefault().getRawOffset() / 1000;
        // Rounds down to local midnight, then adds 3 × 86400 seconds. E.g. with a +8h offset
        // (28800) at local 10:00, (currentTime + 28800) % 86400 is 36000, and subtracting that
        // gives today's midnight. getRawOffset leaves out daylight saving, so during summer time
        // the boundary is midnight in standard time.
        return currentTime - (currentTime + timeZoneOffset) % 86400 + 259200;
    }

    /**
     * 本地时区当天零点，单位秒
     */
    public final long getTodayEndTime() {
        long currentTime = System.currentTimeMillis() / 1000;
        int timeZoneOffset = TimeZone.getDefault().getRawOffset() / 1000;
        // Same midnight rounding without the three added days, so the value is the start of today
        // in seconds.
        return currentTime - (currentTime + timeZoneOffset) % 86400;
    }

    public int getPromotionFloatViewId(String id) {
        // An empty id reads nothing and returns 0; the setter likewise ignores empty ids.
        if (TextUtils.isEmpty(id)) return 0;
        return getInt("SHOW_SDK_PROMOTION_FLOAT_VIEW_ID_" + id, 0);
    }

    public void setPromotionFloatViewId(String id, int viewId) {
        if (TextUtils.isEmpty(id)) return;
        putInt("SHOW_SDK_PROMOTION_FLOAT_VIEW_ID_" + id, viewId);
    }

    public List<String> getTipsList() {
        try {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            // A parse failure returns null; getRandomTip treats null and an empty list the same.
            return new Gson().fromJson(getString("APP_TIPS_LIST_JSON", ""), type);
        } catch (Exception ignored) {
            return null;
        }
    }

    public String getRandomTip() {
        try {
            // Reads through the shared singleton rather than this object and picks one stored tip
            // at random; any failure yields an empty string.
            List<String> tipsList = SdkSettings.getInstance().getTipsList();
            if (tipsList == null || tipsList.size() == 0) {
                return "";
            }
            int size = tipsList.size();
            Random random = new Random();
            return tipsList.get(random.nextInt(size));
        } catch (Exception e) {
            return "";
        }
    }

    public void setAppTipsListJson(String jsonStr) {
        putString("APP_TIPS_LIST_JSON", jsonStr);
    }

    public long getGameHdRedDotLastTime() {
        // The key is the prefix followed directly by the user id with no underscore, unlike the
        // other per-user keys.
        return getLong("SDK_GAME_HD_RED_DOT_LAST_TIME" + UserSession.getUserId(), 0);
    }

    public void setGameHdRedDotLastTime(long time) {
        putLong("SDK_GAME_HD_RED_DOT_LAST_TIME" + UserSession.getUserId(), time);
    }
}
