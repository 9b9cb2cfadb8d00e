package config;

import android.text.TextUtils;

import com.brivivia.android.common.entity.ChannelGiftConfig;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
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
 * returnTaskInfo, popupMode (1 = game recommendation pop-ups on), popupDelays (seconds),
 * installDays, welfareObject, welfareImage, reviewMode, showStartupDialog, newbieFloatDisabled and
 * promotions (PromotionConfigItem by position id, e.g. "5", "13").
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
    public static int popupMode;
    public static int[] popupDelays;
    public static int installDays;
    public static String welfareObject;
    public static String welfareImage;
    public static boolean reviewMode;
    public static boolean showStartupDialog;
    public static boolean newbieFloatDisabled;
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
        popupMode = data.popupMode;
        popupDelays = data.popupDelays;
        installDays = data.installDays;
        welfareObject = data.welfareObject;
        welfareImage = data.welfareImage;
        reviewMode = data.reviewMode;
        showStartupDialog = data.showStartupDialog;
        newbieFloatDisabled = data.newbieFloatDisabled;
        promotions = data.promotions == null ? Collections.<String, PromotionConfigItem>emptyMap() : data.promotions;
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
        int popupMode;
        int[] popupDelays;
        int installDays;
        String welfareObject;
        String welfareImage;
        boolean reviewMode;
        boolean showStartupDialog;
        boolean newbieFloatDisabled;
        Map<String, PromotionConfigItem> promotions;
    }
}
