package app.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.JumpInfo;

import account.UserSession;
import lifecycle.ActivityStack;
import log.Logger;

/**
 * 页面路由：各页面之间的跳转入口
 */
public final class AppRouter {

    private static final String TAG = "AppRouter";

    /** JumpInfo types: 1 web link, 2 game detail (param appId), 3 home tab (param tab type), 4 saving card, 5 messages, 6 task hub. */
    public static final int JUMP_WEB = 1;
    public static final int JUMP_GAME_DETAIL = 2;
    public static final int JUMP_MAIN_TAB = 3;
    public static final int JUMP_SAVE_MONEY_CARD = 4;
    public static final int JUMP_MESSAGES = 5;
    public static final int JUMP_TASK_HUB = 6;

    // Screens are started by class name, so each one joins the build on its own.
    private static final String UI = "com.brivivia.android.ui.activity.";
    private static final String MAIN = UI + "MainActivity";
    private static final String SERVICE_MSG = UI + "AppServiceMsgActivity";
    private static final String LOGIN = "com.brivivia.android.ui2.login.LoginByPhoneActivity";
    private static final String SETTING = UI + "SettingActivity";
    private static final String MSG = UI + "MsgActivity";
    private static final String SAVE_MONEY_CARD = UI + "SaveMoneyCardActivity";
    private static final String MAKE_MONEY = UI + "MakeMoneyActivity";
    private static final String ACTIVITY_STRATEGY = UI + "ActivityAndStrategyActivity";
    private static final String GAME_DETAIL = UI + "GameDetailActivity";
    private static final String SEARCH = "com.brivivia.android.ui2.search.SearchAppActivity";
    private static final String USER_INFO = UI + "UserInfoActivity";
    private static final String COIN_RECHARGE = UI + "CoinRechargeActivity";
    private static final String TICKET_RECHARGE = UI + "TicketRechargeActivity";
    private static final String WELFARE_COIN = UI + "WelfareCoinActivity";
    private static final String MEDAL_WALL = UI + "MedalWallActivity";

    private AppRouter() {
    }

    /** Opens what a server-side jump points at; null or an unknown type without a link does nothing. */
    public static void openJump(JumpInfo jump) {
        if (jump == null) {
            return;
        }
        String param = jump.getParam();
        switch (jump.getType()) {
            case JUMP_GAME_DETAIL:
                openAppDetail(param, null, jump.getSourcePath());
                return;
            case JUMP_MAIN_TAB:
                openMainTab(parseInt(param), null);
                return;
            case JUMP_SAVE_MONEY_CARD:
                startSuperCard(jump.getSourcePath());
                return;
            case JUMP_MESSAGES:
                startMessageCenter();
                return;
            case JUMP_TASK_HUB:
                startIntegral(true);
                return;
            default:
                if (!TextUtils.isEmpty(jump.getLink())) {
                    start(new Intent(Intent.ACTION_VIEW, Uri.parse(jump.getLink())));
                } else {
                    Logger.info(TAG, "unhandled jump type " + jump.getType());
                }
        }
    }

    /** The home with the bottom tab of this type selected; extras may add subTabType, appRankClassId, jumpAfterLogin. */
    public static void openMainTab(int tabType, Bundle extras) {
        Intent intent = named(MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tabId", tabType);
        if (extras != null) {
            intent.putExtras(extras);
        }
        start(intent);
    }

    /** Customer-service messages (a customer-service notification was tapped). */
    public static void openNotifyCenter() {
        start(named(SERVICE_MSG));
    }

    public static void openLogin() {
        start(named(LOGIN));
    }

    public static void startSetting() {
        start(named(SETTING));
    }

    public static void startMessageCenter() {
        start(named(MSG));
    }

    /** The money-saving card page; entrance names where the user came from. */
    public static void startSuperCard(String entrance) {
        start(named(SAVE_MONEY_CARD).putExtra("KEY_ENTRANCE", entrance));
    }

    /** The points / task hub; with loginRequired a logged-out user gets the login instead. */
    public static void startIntegral(boolean loginRequired) {
        if (loginRequired && !UserSession.isLogin()) {
            openLogin();
            return;
        }
        start(named(MAKE_MONEY));
    }

    /** A game's activities, asked for by a game through the SDK (source says from where). */
    public static void openGameActivity(String appId, String source) {
        Logger.info(TAG, "game activities for " + appId + " from " + source);
        start(named(ACTIVITY_STRATEGY).putExtra("INTENT_KEY_TABINDEX", 0));
    }

    public static void openAppDetail(String appId, String appName, String source) {
        start(named(GAME_DETAIL).putExtra("key_app_id", appId).putExtra("key_app_name", appName)
                .putExtra("key_source", source));
    }

    public static void openSearch(String source) {
        start(named(SEARCH).putExtra("key_source", source));
    }

    /** The user's own profile (head image, nickname). */
    public static void startHeadPage() {
        start(named(USER_INFO));
    }

    public static void startCoinCharge() {
        start(named(COIN_RECHARGE));
    }

    public static void startTicketCharge() {
        start(named(TICKET_RECHARGE));
    }

    /** The welfare-coin page; tips is the explanation text shown there. */
    public static void startWelfareCoin(String tips) {
        start(named(WELFARE_COIN).putExtra("key_tips", tips));
    }

    public static void startMedalWall() {
        start(named(MEDAL_WALL));
    }

    private static Context context() {
        Activity top = ActivityStack.getInstance().getTopActivity();
        return top != null ? top : BaseApplication.getAppContext();
    }

    private static Intent named(String className) {
        Context app = BaseApplication.getAppContext();
        return new Intent().setClassName(app == null ? "" : app.getPackageName(), className);
    }

    private static void start(Intent intent) {
        Context context = context();
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.info(TAG, "no screen for " + intent);
        }
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
