/*
 * Typed getters and setters over a key-value preference store inherited from BasePreferences; each
 * pairs a string key with a default returned when nothing is stored. One shared instance is
 * created lazily by getInstance from the application context. Several keys are built at call time
 * by appending a suffix, a type number or the current user id, so the same flag is kept separately
 * per dialog, per red-dot type or per user. Once-per-day checks store the epoch second of local
 * midnight from getTodayStartTime and compare it with today's value. A few other timestamps are
 * stored and compared as raw values.
 */
package app.main;

import android.content.Context;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.prefs.BasePreferences;
import log.Logger;

import account.UserSession;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class AppPreferences extends BasePreferences {


    public void setAutoLogin(boolean autoLogin) {
        putBoolean("IS_AUTO_LOGIN", autoLogin);
    }

    public boolean isAutoLogin() {
        // Defaults to true, so auto-login stays on until false is stored.
        return getBoolean("IS_AUTO_LOGIN", true);
    }

    public void setShowRealDownloadProgress(boolean showRealDownloadProgress) {
        putBoolean("IS_SHOW_REAL_DOWNLOAD_PROGRESS", showRealDownloadProgress);
    }

    public boolean isShowRealDownloadProgress() {
        return getBoolean("IS_SHOW_REAL_DOWNLOAD_PROGRESS", false);
    }

    public void setHasLoginSilently(boolean hasLoginSilently) {
        putBoolean("HAS_LOGIN_SILENTLY", hasLoginSilently);
    }

    public boolean isHasLoginSilently() {
        return getBoolean("HAS_LOGIN_SILENTLY", false);
    }

    public void setHadLoginedLastTime(boolean hadLoginedLastTime) {
        putBoolean("HAD_LOGINED_LAST_TIME", hadLoginedLastTime);
    }

    public boolean isHadLoginedLastTime() {
        return getBoolean("HAD_LOGINED_LAST_TIME", false);
    }

    public void setHadUnlockDebugPage(boolean hadUnlockDebugPage) {
        putBoolean("HAD_UNLOCK_DEBUG_PAGE", hadUnlockDebugPage);
    }

    public boolean isHadUnlockDebugPage() {
        return getBoolean("HAD_UNLOCK_DEBUG_PAGE", false);
    }

    public void setHasOpenedGamePreferenceActivity(boolean opened) {
        putBoolean("HAS_OPENED_GAMEPREFERENCE_ACTIVITY", opened);
    }

    public boolean hasOpenedGamePreferenceActivity() {
        return getBoolean("HAS_OPENED_GAMEPREFERENCE_ACTIVITY", false);
    }

    public void setHasRequestPermissionWhenLaunch(boolean requested) {
        putBoolean("HAS_REQUEST_PERMISSION_WHEN_LUANCH", requested);
    }


    public void setLastLoginType(int type) {
        putInt("LAST_LOGIN_TYPE", type);
    }

    public int getLastLoginType() {
        // -1 marks that no login type has been stored yet.
        return getInt("LAST_LOGIN_TYPE", -1);
    }

    public void setLastLoginUserJson(String json) {
        putString("LAST_LOGIN_USER_JSON", json);
    }

    public String getLastLoginUserJson() {
        return getString("LAST_LOGIN_USER_JSON", null);
    }

    public boolean isFirstLaunch() {
        // True until markFirstLaunchDone writes false. No method in this class writes true under
        // this key.
        return getBoolean("IS_FIRST_LAUNCHER", true);
    }

    public void markFirstLaunchDone() {
        putBoolean("IS_FIRST_LAUNCHER", false);
    }

    public int getQgActionType() {
        return getInt("QG_ACTION_ACTION_TYPE", 0);
    }

    public void setQgActionType(int value) {
        putInt("QG_ACTION_ACTION_TYPE", value);
    }

    public boolean isNeedReportQgAction() {
        return getBoolean("IS_NEED_REPORT_QG_ACTION", false);
    }

    public void setNeedReportQgAction(boolean value) {
        putBoolean("IS_NEED_REPORT_QG_ACTION", value);
    }

    public void setPassedChannelPackage(boolean value) {
        putBoolean("IS_PASSED_CHANNEL_PACKAGE", value);
    }

    public boolean isPassedChannelPackage() {
        return getBoolean("IS_PASSED_CHANNEL_PACKAGE", false);
    }


    public void setFirstInstallDate(long value) {
        putLong("FIRST_INSTALL_DATE", value);
    }

    public long getFirstInstallDate() {
        // Zero means no install time recorded; NewInstallHelper.recordFirstInstallTime relies on
        // this to write the time only once.
        return getLong("FIRST_INSTALL_DATE", 0);
    }

    public void setGlobalConfig(String json) {
        putString("GLOBAL_CONFIG", json);
    }

    public String getGlobalConfig() {
        return getString("GLOBAL_CONFIG", null);
    }


    /**
     * Keeps the list as one comma-joined string. Starting empty, adding a and then b stores "a"
     * and then "a,b". The empty check avoids a leading comma.
     */
    public void addSplashImgUrl(String value) {
        String old = getSplashImgUrlList();
        if (TextUtils.isEmpty(old)) {
            putString("SPLASH_IMG_URL_LIST", value);
        } else {
            putString("SPLASH_IMG_URL_LIST", old + "," + value);
        }
    }

    public String getSplashImgUrlList() {
        return getString("SPLASH_IMG_URL_LIST", "");
    }

    public void clearSplashImgUrlList() {
        // Clears by storing an empty string, which addSplashImgUrl then treats as no existing
        // list.
        putString("SPLASH_IMG_URL_LIST", "");
    }


    public void setRestoreOriginalStyle(boolean value) {
        putBoolean("MAILIANG_IS_RESTORE_ORIGINAL_STYLE", value);
    }

    public boolean isRestoreOriginalStyle() {
        return getBoolean("MAILIANG_IS_RESTORE_ORIGINAL_STYLE", false);
    }

    public void setFirstShowReturnBackDialog(String suffix, boolean value) {
        // The suffix is appended to the key, so each suffix keeps its own flag. By Java string
        // concatenation, a null suffix becomes the text null in the key.
        putBoolean("IS_FIRST_SHOW_RETURNBACK_DIALOG" + suffix, value);
    }

    public boolean isFirstShowReturnBackDialog(String suffix) {
        // Defaults to true, meaning not yet shown, until false is stored for the same suffix.
        return getBoolean("IS_FIRST_SHOW_RETURNBACK_DIALOG" + suffix, true);
    }

    public void setFirstShowTrialDialog(String suffix, boolean value) {
        putBoolean("IS_FIRST_SHOW_TRIAL_DIALOG" + suffix, value);
    }

    public boolean isFirstShowTrialDialog(String suffix) {
        return getBoolean("IS_FIRST_SHOW_TRIAL_DIALOG" + suffix, true);
    }

    public void setHasShowVipExpireDialog(String suffix, boolean value) {
        putBoolean("IS_HAS_SHOW_VIP_EXPIRE_DIALOG" + suffix, value);
    }

    public void setShowFleaMarketDialog(String suffix, boolean value) {
        putBoolean("IS_SHOW_FLEA_MARKET_DIALOG" + suffix, value);
    }

    public boolean isShowFleaMarketDialog(String suffix) {
        return getBoolean("IS_SHOW_FLEA_MARKET_DIALOG" + suffix, true);
    }

    /**
     * 获取某类型红点本地记录的版本
     */
    public String getRedDotVersionCode(int type) {
        // Stored as a string with default "0". RedDotManager compares it with an info's version to
        // decide whether a dot of this type is still unseen.
        return getString("RED_DOT_VERSION_CODE" + type, "0");
    }

    /**
     * 记录某类型红点本地的版本
     */
    public void setRedDotVersionCode(int type, String version) {
        // Written by RedDotManager.clearRedDot with the version of the dot being cleared.
        putString("RED_DOT_VERSION_CODE" + type, version);
    }

    public long getVideoPlayMobileNetReminderTime() {
        return getLong("THE_REMINDER_OF_VIDEO_PLAY_MOBILE_NET", 0);
    }

    public void setVideoPlayMobileNetReminderTime(long value) {
        putLong("THE_REMINDER_OF_VIDEO_PLAY_MOBILE_NET", value);
    }

    public int getVideoPlayType() {
        // Play type 1 is returned when the setting has never been written.
        return getInt("SETTING_VIDEO_PLAY_TYPE", 1);
    }

    public void setVideoPlayType(int type) {
        putInt("SETTING_VIDEO_PLAY_TYPE", type);
    }

    public void setShowedMainPagerGuide(boolean value) {
        putBoolean("IS_SHOWED_MAIN_PAGER_GUIDE", value);
    }

    public boolean isShowedMainPagerGuide() {
        return getBoolean("IS_SHOWED_MAIN_PAGER_GUIDE", false);
    }

    /**
     * 首页弹窗总开关，默认开启
     */
    public boolean isHomePopupEnabled() {
        return getBoolean("HOME_POPUP_ENABLED", true);
    }

    public boolean canShowChannelGiftDialog() {
        // True until markChannelGiftDialogShown stores false.
        return getBoolean("CHANNEL_GIFT_DIALOG_CONFIG", true);
    }

    public void markChannelGiftDialogShown() {
        putBoolean("CHANNEL_GIFT_DIALOG_CONFIG", false);
    }


    public long getExitAppDialogTime() {
        return getLong("SHOW_EXIT_APP_DIALOG_TIME", 0);
    }

    /**
     * 设置退出app弹框时间
     */
    public void setExitAppDialogTime(long value) {
        putLong("SHOW_EXIT_APP_DIALOG_TIME", value);
    }

    /**
     * 获取节日弹框弹出时间
     */
    public long getFestivalDialogTime() {
        return getLong("SHOW_FESTIVAL_DIALOG_TIME", 0);
    }

    /**
     * 设置节日弹框弹出时间
     */
    public void setFestivalDialogTime(long value) {
        putLong("SHOW_FESTIVAL_DIALOG_TIME", value);
    }

    /**
     * 获取福利弹框弹出时间
     */
    public long getWelfareDialogTime() {
        return getLong("SHOW_WELFARE_DIALOG_TIME", 0);
    }

    /**
     * 设置福利弹框弹出时间
     */
    public void setWelfareDialogTime(long value) {
        putLong("SHOW_WELFARE_DIALOG_TIME", value);
    }

    /**
     * 距上次福利弹框是否已满一天
     */
    public boolean canShowWelfareDialog() {
        // Subtracts the stored value from the current time in milliseconds and requires at least
        // 86400000 ms, which is 24 hours. With nothing stored the value is 0, so the check passes.
        return System.currentTimeMillis() - getWelfareDialogTime() >= 86400000L;
    }

    //安装引导是否已关闭
    public void setCloseInstallGuide(boolean closed) {
        putBoolean("IS_CLOSE_INSTALL_GUIDE", closed);
    }

    public boolean isCloseInstallGuide() {
        return getBoolean("IS_CLOSE_INSTALL_GUIDE", false);
    }

    /**
     * 设置首页推广弹框今天显示的次数
     */
    public void setPromotionHdDialogTimes(int times) {
        putInt("SHOW_PROMOTION_HD_DIALOG_TIMES", times);
    }

    /**
     * 获取首页推广弹框今天显示的次数
     */
    public int getPromotionHdDialogTimes() {
        return getInt("SHOW_PROMOTION_HD_DIALOG_TIMES", 0);
    }

    /**
     * 设置推广高清弹框：不再提醒
     */
    public void setPromotionHdDialogNoRemind(boolean noRemind) {
        putBoolean("IS_PROMOTION_HD_DIALOG_NO_REMIND", noRemind);
    }

    /**
     * 判断首页推广高清弹框是否可以弹出
     */
    public boolean canShowPromotionDialog() {
        long preDay = getPromotionHdDialogToday();
        Logger.log("HomePopDialogHelper", "=====>推广弹窗，canShowPromotionDialog，preDay=" + preDay);
        // A stored day of 0 or less means the dialog was never shown, so it is allowed.
        if (preDay <= 0) { //代表从来没弹过
            return true;
        }
        //判断是当天还是其他天
        long today = getTodayStartTime();
        Logger.log("HomePopDialogHelper", "=====>推广弹窗，canShowPromotionDialog，today=" + today);
        // Both values are local-midnight epoch seconds from getTodayStartTime, so equality means
        // the last show was today.
        if (preDay == today) { //当天
            int times = getPromotionHdDialogTimes();
            Logger.log("HomePopDialogHelper", "=====>推广弹窗，canShowPromotionDialog，处于当天，已弹次数times=" + times);
            // The count comes from setPromotionHdDialogTimes. For example, a count of 2 still
            // allows a third show, and a count of 3 blocks it.
            if (times >= 3) { //最多弹3次
                return false;
            } else { //小于3次，则可以弹
                return true;
            }
        } else { //其他天
            // On a later day the dialog is allowed before the count is reset.
            // setPromotionHdDialogToday zeroes the count when it writes the new day.
            return true;
        }
    }

    /**
     * 获取首页推广高清弹框今天是否显示过
     */
    public long getPromotionHdDialogToday() {
        return getLong("SHOW_PROMOTION_HD_DIALOG_TODAY", 0);
    }

    /**
     * 设置首页推广高清弹框今天显示了
     */
    public void setPromotionHdDialogToday() {
        // Zeroes the shared show count only when the stored day differs from today's midnight,
        // then stores today. Calling it again on the same day keeps the count.
        long startTime = getTodayStartTime();
        long time = startTime;
        // A new day starts the daily count again.
        if (getPromotionHdDialogToday() != time) {
            setPromotionHdDialogTimes(0);
        }
        putLong("SHOW_PROMOTION_HD_DIALOG_TODAY", time);
    }

    /**
     * 获取不用担心推广高清弹框今天是否显示
     */
    public long getPlayWithoutWorryPromotionToday() {
        return getLong("SHOW_PLAY_WITHOUT_WORRY_PROMOTION_HD_DIALOG_TODAY", 0);
    }

    /**
     * 设置不用担心推广高清弹框今天显示了
     *
     * @param isToday 是否是今天
     */
    public void setPlayWithoutWorryPromotionToday(boolean isToday) {
        long startTime = getTodayStartTime();
        // False stores 0, which canShowPlayWithoutWorryPromotion reads as never shown.
        long time = isToday ? startTime : 0;
        putLong("SHOW_PLAY_WITHOUT_WORRY_PROMOTION_HD_DIALOG_TODAY", time);
    }

    /**
     * 获取游戏详情推广高清弹框今天是否显示过
     */
    public long getGameDetailPromotionToday() {
        return getLong("SHOW_GAME_DETAIL_PROMOTION_HD_DIALOG_TODAY", 0);
    }

    /**
     * 设置游戏详情推广高清弹框今天显示了
     */
    public void setGameDetailPromotionToday() {
        long startTime = getTodayStartTime();
        putLong("SHOW_GAME_DETAIL_PROMOTION_HD_DIALOG_TODAY", startTime);
    }

    /**
     * 判断游戏详情推广高清弹框是否可以弹出
     */
    public boolean canShowGameDetailPromotion() {
        long preDay = getGameDetailPromotionToday();
        // Allows one show per local day. A stored 0, or any midnight other than today's, passes;
        // today's midnight blocks.
        if (preDay <= 0) {
            return true;
        } else {
            long today = getTodayStartTime();
            if (preDay == today) { //当天
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 判断不用担心推广高清弹框是否可以弹出
     */
    public boolean canShowPlayWithoutWorryPromotion() {
        long preDay = getPlayWithoutWorryPromotionToday();
        // Same once-per-day rule as the game detail check, using its own key.
        if (preDay <= 0) {
            return true;
        } else {
            long today = getTodayStartTime();
            if (preDay == today) { //当天
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 不用担心推广高清弹框是否显示过
     *
     * @param popupDialogName 父活动名字
     */
    public boolean isPlayWithoutWorryDialogShowed(String popupDialogName) {
        // The key combines the current user id and the dialog name, so each user and each parent
        // dialog keep a separate flag.
        String key = "IS_PLAY_WITHOUT_WORRY_DIALOG_SHOWED_" + UserSession.getUserId() + "_" + popupDialogName;
        return getBoolean(key, false);
    }

    /**
     * 设置不用担心推广高清弹框是否显示过
     *
     * @param popupDialogName 父活动名字
     * @param value           是否显示过
     */
    public void setPlayWithoutWorryDialogShowed(String popupDialogName, boolean value) {
        String key = "IS_PLAY_WITHOUT_WORRY_DIALOG_SHOWED_" + UserSession.getUserId() + "_" + popupDialogName;
        putBoolean(key, value);
    }


    public static AppPreferences instance;

    public AppPreferences(Context context, String name) {
        super(context, name);
    }

    /**
     * Lazily creates the single instance from the application context. Because the method is
     * synchronized, concurrent first calls create only one instance.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            Context context = BaseApplication.getAppContext();
            instance = new AppPreferences(context, "btgo_preference");
        }
        return instance;
    }

    /**
     * 设置某版本弹框显示的次数
     */
    public void setMsgShowTime(String versionCode, int popupDialogTimes) {
        // Only one version is kept: saving for a new version overwrites both the stored version
        // and its count.
        putString("MSG_SHOW_TIME_ID", versionCode);//设置弹出弹框的版本号
        putInt("MSG_SHOW_TIME", popupDialogTimes);//设置弹出弹框的次数
    }

    /**
     * 获取某版本弹窗次数
     */
    public int getMsgShowCount(String versionCode) {
        String id = getString("MSG_SHOW_TIME_ID", "");
        // A count is returned only for the version last saved. If v2 was saved with 3 shows,
        // asking for v1 gives 0.
        if (TextUtils.equals(id, versionCode))
            return getInt("MSG_SHOW_TIME", 0);
        else
            return 0;
    }

    /**
     * 设置今天是否已请求过权限
     */
    public void setHasRequestPermissionToday(boolean isCanRequestPermissionToday) {
        // True stores today's midnight; false stores 0, which canRequestPermissionToday reads as
        // never requested.
        if (isCanRequestPermissionToday)
            putLong("HAS_TODAY_REQUEST_PERMISSION", getTodayStartTime());
        else {
            putLong("HAS_TODAY_REQUEST_PERMISSION", 0);
        }
    }

    /**
     * 判断今天可否请求权限
     */
    public boolean canRequestPermissionToday() {
        long isCanRequestPermissionToday = getLong("HAS_TODAY_REQUEST_PERMISSION", 0);
        if (isCanRequestPermissionToday <= 0) { //代表从来没请求过权限
            return true;
        }
//判断是当天还是其他天
        long today = getTodayStartTime();
        // A stored midnight earlier than today's means the last request was on a previous day. An
        // equal value blocks until the next local midnight.
        if (isCanRequestPermissionToday < today) { //是否权限是过去的天数权限，则可以请求
            return true;
        } else { //不可以请求
            return false;
        }
    }

    /**
     * 设置游戏推荐不再提醒
     */
    public void setGameRecommendNoReminder(boolean alwayReminder) {
        // Per-user key. True stores the expiry second from getNoReminderExpireTime; false stores
        // 0, so recommendations show again.
        String key = "GAME_RECOMMEND_NO_REMINDER_" + UserSession.getUserId();
        if (alwayReminder) {
            putLong(key, getNoReminderExpireTime());
        } else {
            putLong(key, 0);
        }
    }

    /**
     * 获取不再提醒过期时间
     */
    public final long getNoReminderExpireTime() {
        //设置下次不在提醒的时间，为三天后的00:00
        long alwayReminderExpireTime = System.currentTimeMillis() / 1000;
        // Same local-midnight rounding as getTodayStartTime, in epoch seconds.
        alwayReminderExpireTime -= (alwayReminderExpireTime + TimeZone.getDefault().getRawOffset() / 1000) % (60 * 60 * 24);
        // Adds three days of 86400 seconds, so a call at any time on day D expires at the local
        // midnight that starts day D+3.
        alwayReminderExpireTime += 3 * (60 * 60 * 24);
        return alwayReminderExpireTime;
    }

    /**
     * 判断游戏推荐是否可以显示（不再提醒是否已过期）
     */
    public boolean canShowGameRecommend() {
        String key = "GAME_RECOMMEND_NO_REMINDER_" + UserSession.getUserId();
        long alwayReminderExpire = getLong(key, 0);
        if (alwayReminderExpire <= 0) {
            return true;
        }

        // The expiry is in seconds, so it is compared with the current time in seconds. While now
        // is at or before the expiry, the recommendation stays hidden.
        if (alwayReminderExpire >= System.currentTimeMillis() / 1000) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 保存首页福利中心礼包的VIP ID
     */
    public void setMainTabWelfareCenterGiftVipId(String vipId) {
        putString("MAIN_TAB_WELFARE_CENTER_GIFT_VIP_ID", vipId);
    }

    /**
     * 桌面礼包红点是否应该出现
     */
    public boolean canShowWelfareTips(String versionCode) {
        String key = "MAIN_TAB_WELFARE_TIPS_" + UserSession.getUserId();
        // Only a non-empty value starting with http can show the dot, and only while the per-user
        // flag is still true.
        if (!TextUtils.isEmpty(versionCode) && versionCode.startsWith("http")) {
            boolean value = getBoolean(key, true);
            if (value) {
                return true;
            } else {
                return false;
            }
        }
        //非URL类型时重置标记
        putBoolean(key, true);
        // The flag has just been reset to true, so a later http value shows the dot again even
        // after markWelfareTipsShown. This call itself returns false.
        return false;
    }

    /**
     * 标记桌面礼包红点不再显示
     */
    public void markWelfareTipsShown() {
        String key = "MAIN_TAB_WELFARE_TIPS_" + UserSession.getUserId();
        // Stores false for the current user. canShowWelfareTips then returns false for http values
        // until a non-http value resets the flag.
        putBoolean(key, false);
    }

    /**
     * 保存游戏搜索历史
     */
    public void setGameSearchHistory(List<String> canShow) {
        Gson gson = new Gson();
        // Saved as a JSON array string through Gson and read back by getGameSearchHistory.
        String json = gson.toJson(canShow);
        putString("GAME_SEARCH_HISTORY", json);
    }

    /**
     * 获取游戏搜索历史
     */
    public List<String> getGameSearchHistory() {
        String json = getString("GAME_SEARCH_HISTORY", "");
        // History that was never saved reads as an empty list rather than null.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<String>(0);
        }

        try {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            // The anonymous TypeToken subclass captures List<String> so Gson can rebuild the
            // generic list. Malformed JSON is caught below and yields an empty list.
            return new Gson().fromJson(json, listType);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<String>(0);
        }
    }


    /**
     * 保存传奇游戏搜索历史
     */
    public void setChuanQiGameSearchHistory(List<String> canShow) {
        Gson gson = new Gson();
        String json = gson.toJson(canShow);
        putString("CHUAN_QI_GAME_SEARCH_HISTORY", json);
    }

    /**
     * 获取传奇游戏搜索历史
     */
    public List<String> getChuanQiGameSearchHistory() {
        // Same storage and parsing as the general search history, under a separate key.
        String json = getString("CHUAN_QI_GAME_SEARCH_HISTORY", "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<String>(0);
        }

        try {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            return new Gson().fromJson(json, listType);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<String>(0);
        }
    }


    /**
     * 设置顶级VIP服务弹窗今天是否弹出过
     */
    public void setVipServicesDialogShownOnRebate() {
        // Per-user key holding today's local-midnight second. canShowVipServicesDialogOnRebate
        // allows the dialog again once a later day starts.
        putLong("VIP_SERVICES_DIALOG_SHOW_ON_REBATE_" + UserSession.getUserId(),
                getTodayStartTime());
    }

    /**
     * 标记个人中心红点不再显示
     */
    public void markVipPersonalCenterRedPointShown() {
        putBoolean("VIP_SERVICES_PERSONAL_CENTER_RED_POINT_" + UserSession.getUserId(), false);
    }

    /**
     * 判断是否应该显示首页顶级VIP服务弹窗
     */
    public boolean canShowVipServicesDialogOnRebate() {
        long preDay = getLong("VIP_SERVICES_DIALOG_SHOW_ON_REBATE_" + UserSession.getUserId(), 0);
        if (preDay <= 0) { //代表从来没弹过
            return true;
        }
        //判断是当天还是其他天
        long today = getTodayStartTime();
        // Only a stored day strictly before today's midnight allows another show.
        if (preDay < today) { //是否早于当天
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否应该显示个人中心的红点
     */
    public boolean shouldShowVipPersonalCenterRedPoint() {
        // Defaults to true for each user until markVipPersonalCenterRedPointShown stores false.
        return getBoolean("VIP_SERVICES_PERSONAL_CENTER_RED_POINT_" + UserSession.getUserId(), true);
    }

    /**
     * 设置boss上线免费券对话框是否显示过
     *
     * @param popupDialogName 父活动名字
     */
    public void setBossBillDialogShowed(String popupDialogName) {
        // Always writes true. isBossBillDialogShowed reads false for this user and dialog name
        // until this has run.
        String key = "BOSS_BILL_DIALOG_SHOWED_" + UserSession.getUserId() + "_" + popupDialogName;
        putBoolean(key, true);
    }

    /**
     * 获取boss上线免费券对话框是否显示过
     *
     * @param popupDialogName 父活动名字
     */
    public boolean isBossBillDialogShowed(String popupDialogName) {
        String key = "BOSS_BILL_DIALOG_SHOWED_" + UserSession.getUserId() + "_" + popupDialogName;
        return getBoolean(key, false);
    }

    /**
     * 获取一天开始时间
     */
    public final long getTodayStartTime() {
        // Result is in epoch seconds, not milliseconds.
        long ts = System.currentTimeMillis() / 1000;
        // Shifts by the zone's raw offset (which leaves out daylight saving), takes the remainder
        // within an 86400-second day and subtracts it. With offset 28800 s and ts 1000000: 1028800
        // % 86400 = 78400, so the result is 921600, the local midnight.
        ts -= (ts + TimeZone.getDefault().getRawOffset() / 1000) % (60 * 60 * 24);//今天的零点
        return ts;
    }
}
