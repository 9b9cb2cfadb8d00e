package config;

import android.text.TextUtils;

import com.brivivia.android.common.entity.ChannelGiftConfig;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

import app.main.AppPreferences;
import log.Logger;

/**
 * 应用全局配置（命令 10608 的返回）。
 * <p>
 * The 10608 body is one JSON object; its keys are the field names of {@link Data}:
 * newbieWelfareFloat, bannerFloat, videoFloat (HomeFloatInfo), newbieWelfareJump (JumpInfo),
 * searchHint, gameHubStyle (1 = vertical class list), filingNumber, channelGiftConfig,
 * returnTaskInfo, integralIntroText, withdrawSwitch, popupMode (1 = game recommendation pop-ups on), popupDelays (seconds),
 * installDays, welfareObject, welfareImage, reviewMode, showStartupDialog, newbieFloatDisabled,
 * preferenceSwitch (1 = offer the game preference page after login), the trading switches
 * selfTradeSwitch, wechatPaySwitch, tradeTips, saleSwitch, saleNotice, tradeRuleUrl, marketMode, recycleRuleText and
 * promotions (PromotionConfigItem by position id, e.g. "5", "13"), serviceInfo (ServiceInfo) and
 * otherConfig (OtherConfigInfo), both kept in SdkGlobalConfig.
 */
public final class AppConfig {

    /** The raw JSON fetched in this process; null until then. MainPresenter clears it to reload. */
    public static String config;

    public static HomeFloatInfo sNewbieWelfareFloat;
    public static HomeFloatInfo sBannerFloat;
    public static HomeFloatInfo sVideoFloat;
    public static JumpInfo sNewbieWelfareJump;
    public static String searchHint;
    public static int gameHubStyle;
    public static String filingNumber;
    public static ChannelGiftConfig channelGiftConfig;
    public static ReturnTaskInfo returnTaskInfo;
    /** The sign-in rule text, from the last sign-in load. */
    public static String signRule;
    /** The points introduction (mall and task-hub rules). */
    public static String integralIntroText;
    /** 1: the points ledger has a withdraw tab. */
    public static int withdrawSwitch;
    public static int popupMode;
    public static int[] popupDelays;
    public static int installDays;
    public static String welfareObject;
    public static String welfareImage;
    public static boolean reviewMode;
    /** The strategy tab of the activities page is left out. */
    public static boolean strategyHidden;
    public static boolean showStartupDialog;
    public static boolean newbieFloatDisabled;
    public static int preferenceSwitch;
    /** 1 offers the game preference entry in the settings. */
    public static int gameRecommendFlag;
    /** HTML shown above the game preference choices. */
    public static String gamePreferenceTips;
    /** Trading: 1 = the flea market's self-run goods (type 0) have their own notice and rename. */
    public static int selfTradeSwitch;
    /** 1 = WeChat pay is offered for roles. */
    public static int wechatPaySwitch;
    /** The buyer's notice shown before paying for a trade-market role. */
    public static String tradeTips;
    /** 1 = selling roles is open; else saleNotice says why not. */
    public static int saleSwitch;
    public static String saleNotice;
    public static String tradeRuleUrl;
    /** 1 = the trade records' first tab lists the flea market's purchases. */
    public static int marketMode;
    /** The rules of recycling sub-accounts; none hides their entry. */
    public static String recycleRuleText;
    public static Map<String, PromotionConfigItem> promotions = Collections.emptyMap();

    private AppConfig() {
    }

    /** Applies the config saved by the last run, so the values are there before 10608 answers. */
    public static void init() {
        apply(AppPreferences.getInstance().getGlobalConfig());
    }

    /** Applies a 10608 body; persist keeps it for the next start. Unparsable text changes nothing. */
    public static void saveConfig(String json, boolean persist) {
        if (!apply(json)) {
            return;
        }
        config = json;
        if (persist) {
            AppPreferences.getInstance().setGlobalConfig(json);
        }
    }

    private static boolean apply(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        Data data;
        try {
            data = new Gson().fromJson(json, Data.class);
        } catch (RuntimeException e) {
            Logger.info("AppConfig", "bad config: " + e.getMessage());
            return false;
        }
        if (data == null) {
            return false;
        }
        sNewbieWelfareFloat = data.newbieWelfareFloat;
        sBannerFloat = data.bannerFloat;
        sVideoFloat = data.videoFloat;
        sNewbieWelfareJump = data.newbieWelfareJump;
        searchHint = data.searchHint;
        gameHubStyle = data.gameHubStyle;
        filingNumber = data.filingNumber;
        channelGiftConfig = data.channelGiftConfig;
        returnTaskInfo = data.returnTaskInfo;
        integralIntroText = data.integralIntroText;
        withdrawSwitch = data.withdrawSwitch;
        popupMode = data.popupMode;
        popupDelays = data.popupDelays;
        installDays = data.installDays;
        welfareObject = data.welfareObject;
        welfareImage = data.welfareImage;
        reviewMode = data.reviewMode;
        strategyHidden = data.strategyHidden;
        showStartupDialog = data.showStartupDialog;
        newbieFloatDisabled = data.newbieFloatDisabled;
        preferenceSwitch = data.preferenceSwitch;
        gameRecommendFlag = data.gameRecommendFlag;
        gamePreferenceTips = data.gamePreferenceTips;
        selfTradeSwitch = data.selfTradeSwitch;
        wechatPaySwitch = data.wechatPaySwitch;
        tradeTips = data.tradeTips;
        saleSwitch = data.saleSwitch;
        saleNotice = data.saleNotice;
        tradeRuleUrl = data.tradeRuleUrl;
        marketMode = data.marketMode;
        recycleRuleText = data.recycleRuleText;
        promotions = data.promotions == null ? Collections.<String, PromotionConfigItem>emptyMap() : data.promotions;
        // The customer-service contacts and notices live in the SDK config; absent ones are kept.
        if (data.serviceInfo != null) {
            SdkGlobalConfig.getInstance().setServiceInfo(data.serviceInfo);
        }
        if (data.otherConfig != null) {
            SdkGlobalConfig.getInstance().setOtherScatteredConfigInfo(data.otherConfig);
        }
        SdkGlobalConfig.getInstance().setLoginMode(data.loginMode);
        return true;
    }

    /** The wire shape of the 10608 body. */
    private static final class Data {
        HomeFloatInfo newbieWelfareFloat;
        HomeFloatInfo bannerFloat;
        HomeFloatInfo videoFloat;
        JumpInfo newbieWelfareJump;
        String searchHint;
        int gameHubStyle;
        String filingNumber;
        ChannelGiftConfig channelGiftConfig;
        ReturnTaskInfo returnTaskInfo;
        String integralIntroText;
        int withdrawSwitch;
        int popupMode;
        int[] popupDelays;
        int installDays;
        String welfareObject;
        String welfareImage;
        boolean reviewMode;
        boolean strategyHidden;
        boolean showStartupDialog;
        boolean newbieFloatDisabled;
        int preferenceSwitch;
        int gameRecommendFlag;
        String gamePreferenceTips;
        int selfTradeSwitch;
        int wechatPaySwitch;
        String tradeTips;
        int saleSwitch;
        String saleNotice;
        String tradeRuleUrl;
        int marketMode;
        String recycleRuleText;
        Map<String, PromotionConfigItem> promotions;
        ServiceInfo serviceInfo;
        OtherConfigInfo otherConfig;
        int loginMode;
    }
}
