package app.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.android.ui.dialog.UserReturnTaskDialog;
import com.brivivia.android.ui.activity.Mock6Activity;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import account.UserSession;
import app.api.CommentSortType;
import net.ApiResult;
import task.AsyncTaskRunner;
import app.usercenter.UserCenterDialog;
import config.AppConfig;
import dialog.CommonDialog;
import lifecycle.ActivityStack;
import log.Logger;
import model.GroupMsgSearchParams;
import util.ToastUtils;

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
    /** Param: the rank type of GameRankActivity. */
    public static final int JUMP_GAME_RANK = 7;
    /** Points screens: 20 lucky draw, 21 points mall, 22 ledger, 23 my treasure records, 24 invite ranking, 25 recharge ranking. */
    public static final int JUMP_LOTTERY = 20;
    public static final int JUMP_INTEGRAL_MALL = 21;
    public static final int JUMP_INTEGRAL_DETAIL = 22;
    public static final int JUMP_TREASURE_RECORDS = 23;
    public static final int JUMP_INVITE_RANKING = 24;
    public static final int JUMP_RECHARGE_RANKING = 25;
    /** Param: the tab of NewGameActivity (0 ranking, 1 first launches, 2 reservations). */
    public static final int JUMP_NEW_GAMES = 60;
    /** The legend games' open-server table. */
    public static final int JUMP_LEGEND_SERVERS = 61;
    /** Param: a topic's id; extra: its title. */
    public static final int JUMP_THEME = 62;
    /** The game video feed. */
    public static final int JUMP_GAME_VIDEOS = 63;
    /** The user's collected games and strategies. */
    public static final int JUMP_MY_COLLECTIONS = 64;
    /** Param: a strategy's id, collected for the user (a strategy page's link). */
    public static final int JUMP_COLLECT_STRATEGY = 65;
    /** Writing a strategy (title, text, pictures). */
    public static final int JUMP_SUBMIT_STRATEGY = 66;
    /** Welfare screens: 70 all gifts, 71 my gifts, 72 coupon zone, 73 my coupons, 74 redeem code, 75 rebates, 76 VIP. */
    public static final int JUMP_GIFT_LIST = 70;
    public static final int JUMP_MY_GIFTS = 71;
    public static final int JUMP_COUPON_ZONE = 72;
    public static final int JUMP_MY_COUPONS = 73;
    public static final int JUMP_EXCHANGE_CODE = 74;
    public static final int JUMP_REBATE = 75;
    public static final int JUMP_VIP = 76;
    /** A user's lists, param the user's id (empty: one's own): 30 games, 31 playing, 32 reservations, 33 collected strategies, 34 comments, 35 Q&A. */
    public static final int JUMP_MY_GAMES = 30;
    public static final int JUMP_MY_QA = 35;
    /** Param: a comment's id; opens it with its replies. */
    public static final int JUMP_COMMENT_DETAIL = 36;
    /** Param: a game's appid; opens its Q&A. */
    public static final int JUMP_GAME_QA = 37;
    /** Param: a user's id (empty: one's own); their published comments, questions and answers. */
    public static final int JUMP_PUBLISHED = 38;
    /** The user's game downloads (我的下载). */
    public static final int JUMP_DOWNLOADS = 39;
    /** The user centre (the SDK's personal-centre panel) over the current page. */
    public static final int JUMP_USER_CENTER = 8;
    /** The trade market's trading rules (AppConfig.tradeRuleUrl). */
    public static final int JUMP_TRADE_RULE = 42;
    /** The flea market (1折淘号, home entrance 85). */
    public static final int JUMP_FLEA_MARKET = 85;
    /** Transferring a game's progress to another game. */
    public static final int JUMP_TRANSFER_GAME = 90;
    /** Recycling and redeeming sub-accounts (param: the tab, 0 recycle or 1 redeem). */
    public static final int JUMP_RECYCLE_ALT_ACCOUNT = 88;
    /** The sub-accounts to sell, as the SDK's user centre lists them. */
    public static final int JUMP_SELL_SUB_ACCOUNT = 89;
    /** Human customer service; a link (a cloud game's own service page) is opened instead when given. */
    public static final int JUMP_HUMAN_SERVICE = 69;
    /** Report a cheaper discount platform (举报有奖). */
    public static final int JUMP_REPORT_DISCOUNT = 86;
    /** The customer-service centre. */
    public static final int JUMP_SERVICE_CENTER = 87;
    /** The SDK's game tools: speed-up multiples and click plans. */
    public static final int JUMP_GAME_TOOLS = 91;
    /** Looking up one of the user's sub-accounts by its name. */
    public static final int JUMP_SUB_ACCOUNT = 92;
    /** Param: a home module's id; the module's high-score must-play games. */
    public static final int JUMP_MUST_PLAY = 93;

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
    private static final String TASK_LIST = UI + "MakeMoneyTaskListActivity";
    private static final String TRIAL_TASKS = UI + "TrialTaskListActivity";
    private static final String MY_TRIAL_TASKS = UI + "MyTrialTaskListActivity";
    private static final String TRIAL_TASK_DETAIL = UI + "TrialTaskDetailActivity";
    private static final String INTEGRAL_MALL = UI + "IntegralMallListActivity";
    private static final String INTEGRAL_DETAIL = UI + "IntegralDetailActivity";
    private static final String WELFARE = "com.brivivia.android.ui2.welfare.";
    private static final String GROUP = "com.brivivia.android.ui2.im_group.";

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
            case JUMP_LOTTERY:
                start(named(UI + "LotteryActivity"));
                return;
            case JUMP_INTEGRAL_MALL:
                openIntegralMall();
                return;
            case JUMP_INTEGRAL_DETAIL:
                openIntegralDetail(parseInt(param));
                return;
            case JUMP_TREASURE_RECORDS:
                start(named(UI + "MyTreasureRecordActivity"));
                return;
            case JUMP_INVITE_RANKING:
                start(named(UI + "InviteRankingsActivity"));
                return;
            case JUMP_RECHARGE_RANKING:
                start(named(UI + "RechargeRankingsActivity"));
                return;
            case JUMP_GAME_RANK:
                openGameRank(parseInt(param));
                return;
            case JUMP_NEW_GAMES:
                openNewGames(parseInt(param));
                return;
            case JUMP_LEGEND_SERVERS:
                openLegendServers();
                return;
            case JUMP_THEME:
                openTheme(param, jump.getExtra());
                return;
            case JUMP_GAME_VIDEOS:
                openGameVideos();
                return;
            case JUMP_MY_COLLECTIONS:
                openMyCollections();
                return;
            case JUMP_COLLECT_STRATEGY:
                collectStrategy(param);
                return;
            case JUMP_SUBMIT_STRATEGY:
                openSubmitStrategy();
                return;
            case JUMP_MY_GAMES:
            case JUMP_MY_GAMES + 1:
            case JUMP_MY_GAMES + 2:
            case JUMP_MY_GAMES + 3:
            case JUMP_MY_GAMES + 4:
            case JUMP_MY_QA:
                openUserList(jump.getType(), param);
                return;
            case JUMP_COMMENT_DETAIL:
                openCommentDetail(param);
                return;
            case JUMP_GAME_QA:
                openQa(param, null);
                return;
            case JUMP_PUBLISHED:
                start(named("com.brivivia.android.ui2.personal.PersonalPublishActivity").putExtra("INTENT_KEY_USER_ID", param));
                return;
            case JUMP_DOWNLOADS:
                start(named(UI + "DownloadManagerActivity"));
                return;
            case JUMP_USER_CENTER:
                openUserCenter();
                return;
            case JUMP_GAME_TOOLS:
                start(named("com.brivivia.sdk.ui.activity.SdkGameToolsActivity"));
                return;
            case JUMP_SUB_ACCOUNT:
                start(named("com.brivivia.sdk.ui.activity.SdkSubAccountActivity"));
                return;
            case JUMP_MUST_PLAY:
                start(named(UI + "HighScoreMustPlayActivity").putExtra("key_mod_id", param));
                return;
            case JUMP_FLEA_MARKET:
                start(named(UI + "FleaMarketActivity"));
                return;
            case JUMP_TRADE_RULE:
                if (!TextUtils.isEmpty(AppConfig.tradeRuleUrl)) {
                    start(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.tradeRuleUrl)));
                }
                return;
            case JUMP_TRANSFER_GAME:
                start(named(UI + "TransferGameActivity"));
                return;
            case JUMP_RECYCLE_ALT_ACCOUNT:
                start(named(UI + "RecycleAltAccountActivity").putExtra("INTENT_KEY_TABINDEX", parseInt(param)));
                return;
            case JUMP_SELL_SUB_ACCOUNT:
                start(named("com.brivivia.sdk.ui.activity.SdkSellSubAccountActivity"));
                return;
            case JUMP_HUMAN_SERVICE:
                if (TextUtils.isEmpty(jump.getLink())) {
                    openHumanService();
                } else {
                    openWebUrl(jump.getLink());
                }
                return;
            case JUMP_REPORT_DISCOUNT:
                start(named(UI + "ReportDiscountActivity"));
                return;
            case JUMP_SERVICE_CENTER:
                openCustomerService(jump.getSourcePath());
                return;
            case JUMP_GIFT_LIST:
                openGiftList();
                return;
            case JUMP_MY_GIFTS:
                openMyGifts();
                return;
            case JUMP_COUPON_ZONE:
                openCouponZone();
                return;
            case JUMP_MY_COUPONS:
                openMyCoupons(jump.getSourcePath());
                return;
            case JUMP_EXCHANGE_CODE:
                openExchangeCode();
                return;
            case JUMP_REBATE:
                openRebate();
                return;
            case JUMP_VIP:
                openVip();
                return;
            default:
                if (!TextUtils.isEmpty(jump.getLink())) {
                    start(new Intent(Intent.ACTION_VIEW, Uri.parse(jump.getLink())));
                } else {
                    Logger.info(TAG, "unhandled jump type " + jump.getType());
                }
        }
    }

    /** One of a user's lists (type JUMP_MY_GAMES..JUMP_MY_QA); an empty userId shows one's own. */
    public static void openUserList(int type, String userId) {
        String[] screens = {"MyGamesActivity", "PlayingGamesActivity", "SubscribeGamesActivity",
                "FavorStrategyActivity", "MyCommentsActivity", "MyQaActivity"};
        // MyQaActivity reads its user from its own key.
        start(named(UI + screens[type - JUMP_MY_GAMES]).putExtra(type == JUMP_MY_QA ? "KEY_USER_ID" : "INTENT_KEY_USER_ID", userId));
    }

    /** A comment with its replies. */
    public static void openCommentDetail(String commentId) {
        start(named(UI + "CommentDetailActivity").putExtra("KEY_COMMENT_ID", commentId));
    }

    /** Writes a reply to the comment; the hint shows in the empty box (replyCount and appId are not needed there). */
    public static void startReplyComment(int replyCount, String appId, String commentId, String hint) {
        start(named(UI + "ReplyCommentActivity").putExtra("KEY_COMMENT_ID", commentId).putExtra("KEY_HINT", hint));
    }

    /** A strategy's detail page. */
    public static void openStrategyDetail(String strategyId) {
        start(named(UI + "Mock1DetailActivity").putExtra("KEY_STRATEGY_ID", strategyId));
    }

    /** A game's Q&A; with a question id, that question. */
    public static void openQa(String appId, String qaId) {
        if (TextUtils.isEmpty(qaId)) {
            start(named(UI + "QAListActivity").putExtra("KEY_APP_ID", appId));
        } else {
            openQaDetail(appId, qaId);
        }
    }

    /** Asks the game a question (qaId null) or answers the question. */
    public static void openQaSend(String appId, String qaId) {
        start(named(UI + "QaSendActivity").putExtra("KEY_APP_ID", appId).putExtra("KEY_QA_ID", qaId));
    }

    /** A question of a game's Q&A, with its answers. */
    public static void openQaDetail(String appId, String qaId) {
        start(named(UI + "QaDetailActivity").putExtra("KEY_APP_ID", appId).putExtra("KEY_QA_ID", qaId));
    }

    /** Shows the user-centre panel over the top activity (at most one at a time). */
    public static void openUserCenter() {
        if (UserCenterDialog.getInstance() == null) {
            new UserCenterDialog().show();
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

    /** The common questions (FAQ) list. */
    public static void openFaq() {
        start(named(UI + "AppServiceqFaqActivity"));
    }

    /** The issue form of a type (1 account appeal ... 7 box problem, 8 complaint) under a title. */
    public static void openFeedback(int type, String title) {
        start(named(UI + "IssueFeedbackActivity").putExtra("KEY_TYPE", type).putExtra("KEY_TITLE", title));
    }

    /** The results of the user's submitted issues. */
    public static void openMyList() {
        start(named(UI + "MyIssueListActivity"));
    }

    /** The human customer-service chat (qiyukf Unicorn), named after the user. */
    public static void openHumanService() {
        Context context = context();
        if (context != null) {
            Unicorn.openServiceActivity(context, "在线客服", new ConsultSource(null, "客服中心", UserSession.getUserId()));
        }
    }

    /** The SDK side's customer-service centre and its common questions. */
    public static void openSdkServiceCenter() {
        start(named("com.brivivia.sdk.ui.activity.SdkServiceCenterActivity"));
    }

    public static void openSdkFaq() {
        start(named("com.brivivia.sdk.ui.activity.SdkServiceFaqActivity"));
    }

    /** The user's submitted discount-platform reports. */
    public static void startMyReportActivity() {
        start(named(UI + "MyReportActivity"));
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
        start(named(ACTIVITY_STRATEGY).putExtra("INTENT_KEY_TABINDEX", 0).putExtra("INTENT_KEY_APP_ID", appId));
    }

    public static void openAppDetail(String appId, String appName, String source) {
        // The review store opens its own game detail (the game and its gifts).
        boolean review = MockActivity.sIsRunning || Mock6Activity.sIsRunning;
        start(named(review ? UI + "MockGameDetailActivity" : GAME_DETAIL).putExtra("key_app_id", appId)
                .putExtra("key_app_name", appName).putExtra("key_source", source));
    }

    /** Game search with the keyword in the box and the hint behind it (searched when the box is empty). */
    public static void openSearch(String keyword, String hint, String source) {
        start(named(SEARCH).putExtra("key_keyword", keyword).putExtra("key_hint", hint).putExtra("key_source", source));
    }

    /** The user's own profile (head image, nickname). */
    public static void startHeadPage() {
        start(named(USER_INFO));
    }

    public static void startCoinCharge() {
        start(named(COIN_RECHARGE));
    }

    /** The main channel's recharge: the coin page. */
    public static void startRecharge() {
        startCoinCharge();
    }

    /** The other channels recharge on the same coin page. */
    public static void startChannelRecharge() {
        startCoinCharge();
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

    /** All games' gift packs. */
    public static void openGiftList() {
        start(named(UI + "AppAllGiftListActivity"));
    }

    /** The gift packs the user has claimed; a logged-out user gets the login instead. */
    public static void openMyGifts() {
        if (!UserSession.isLogin()) {
            openLogin();
            return;
        }
        start(named(UI + "AppMyGiftListActivity"));
    }

    /** The coupon zone: games' coupons to claim. */
    public static void openCouponZone() {
        start(named(UI + "AllCouponListActivity"));
    }

    /** The user's coupons by state; a logged-out user gets the login instead. */
    public static void openMyCoupons(String source) {
        if (!UserSession.isLogin()) {
            openLogin();
            return;
        }
        start(named(UI + "AppCouponActivity").putExtra("key_source", source));
    }

    /** Redeeming a code for gift codes or rewards; a logged-out user gets the login instead. */
    public static void openExchangeCode() {
        if (!UserSession.isLogin()) {
            openLogin();
            return;
        }
        start(named(UI + "ExchangeCodeActivity"));
    }

    /** Rebates: the recharges to apply for and the guide. */
    public static void openRebate() {
        start(named(UI + "AppRebateListActivity"));
    }

    /** The rebate guide, in a dialog over the current page. */
    public static void openRebateIntro() {
        Context context = context();
        RebateIntroInfo intro = SdkGlobalConfig.getInstance().getRebateIntroInfo();
        if (context instanceof Activity) {
            CommonDialog dialog = new CommonDialog(context, intro != null && !TextUtils.isEmpty(intro.getIntro())
                    ? intro.getIntro() : context.getString(R.string.app_rebate_faq));
            dialog.setDialogTitle("返利说明");
            dialog.setConfirm("知道了", null);
            dialog.show();
        }
    }

    public static void openRebateHistory() {
        start(named(UI + "AppRebateHistoryActivity"));
    }

    /** One rebate application and its state. */
    public static void openRebateRecord(RebateRecordInfo record) {
        start(named(UI + "AppRebateApplyDetailActivity").putExtra("KEY_DATA", record));
    }

    public static void openRebateApply(RebateInfo rebateInfo, int sourceType) {
        start(named(UI + "AppApplyRebateActivity").putExtra("KEY_DATA", rebateInfo).putExtra("KEY_TYPE", sourceType));
    }

    /** The user's saving-card purchase records. */
    public static void startSaveMoneyCardRecordActivity() {
        start(named(UI + "SaveMoneyCardRecordActivity"));
    }

    /** The 648 gift packs and coupons page. */
    public static void toGift648Page(String source) {
        start(named(WELFARE + "Gift648AllListActivity").putExtra("key_source", source));
    }

    /** The VIP (luxury) gift packs page. */
    public static void toVipGiftPage(String source) {
        start(named(WELFARE + "GiftVipAllListActivity").putExtra("key_source", source));
    }

    /** The sub-entries of a welfare-centre entry, as a list. */
    public static void openWelfareDetail(WelfareCenterItem item) {
        start(named(WELFARE + "AppWelfareDetailListActivity").putExtra("INTENT_INFO", item));
    }

    public static void openCustomerService(String source) {
        start(named(UI + "AppServiceCenterActivity").putExtra("key_source", source));
    }

    public static void startBindPhone() {
        start(named("com.brivivia.sdk.ui.activity.BindPhoneActivity"));
    }

    /** Real-name (identity) verification. */
    public static void startIdentityVerify() {
        start(named("com.brivivia.sdk.ui.activity.IdentityCollectActivity"));
    }

    /** The VIP page: options, privileges, buying. */
    public static void openVip() {
        start(named("com.brivivia.sdk.ui.activity.VipActivity"));
    }

    /** A web page; an empty url does nothing. */
    public static void openWebUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /** Joins the QQ group of the key (QQ's join link); without QQ the jump is opened and the tips shown. */
    public static void joinGroup(String groupKey, JumpInfo jump, String tips) {
        Intent qq = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url="
                + Uri.encode("http://qm.qq.com/cgi-bin/qm/qr?from=app&p=android&k=" + groupKey)));
        Context context = context();
        if (context != null && qq.resolveActivity(context.getPackageManager()) != null) {
            start(qq);
            return;
        }
        openJump(jump);
        if (!TextUtils.isEmpty(tips)) {
            ToastUtils.show(tips);
        }
    }

    /** The game preference page; fromRegister marks the visit right after a new account's login. */
    public static void showPreferences(boolean fromRegister) {
        start(named(UI + "GamePreferenceActivity").putExtra("IS_FROM_REG", fromRegister));
    }

    /** The tasks of one type: 1 limited-time, 2 daily, 3 newbie, 4 achievement. */
    public static void startTaskCenterActivity(int type) {
        start(named(TASK_LIST).putExtra("INTENT_KEY_TYPE", type));
    }

    public static void startTrialTaskActivity() {
        start(named(TRIAL_TASKS));
    }

    public static void openMyTrialTask() {
        start(named(MY_TRIAL_TASKS));
    }

    /** A trial task (its game's app id); source names the page it was opened from. */
    public static void openTrialTaskDetail(String id, String source) {
        start(named(TRIAL_TASK_DETAIL).putExtra("key_app_id", id).putExtra("key_source", source));
    }

    /** The points mall. */
    public static void openIntegralMall() {
        start(named(INTEGRAL_MALL));
    }

    /** The points ledger, opened on this tab (0 income, 1 expense, 2 withdraw). */
    public static void openIntegralDetail(int tab) {
        start(named(INTEGRAL_DETAIL).putExtra("key_tab_index", tab));
    }

    /** An issue of a treasure snatch: its progress, result, participants and rule (fromRecord: opened from my records). */
    public static void openTreasureDetail(int treasureId, int issueId, boolean fromRecord) {
        start(named(UI + "TreasureDetailActivity").putExtra("key_treasure_id", treasureId)
                .putExtra("key_issue_id", issueId).putExtra("key_from_record", fromRecord));
    }

    /** The points rules (tab: which part to show first), from the config's points introduction. */
    public static void startScoreQuestionActivity(int tab) {
        Context context = context();
        if (context instanceof Activity && !TextUtils.isEmpty(AppConfig.integralIntroText)) {
            CommonDialog dialog = new CommonDialog(context, AppConfig.integralIntroText);
            dialog.setDialogTitle("积分规则");
            dialog.setConfirm("我知道了", null);
            dialog.show();
        }
    }

    /** The returning-user tasks: their rewards dialog while the return period lasts. */
    public static void startReturnTaskActivity() {
        Context context = context();
        if (context instanceof Activity && AppConfig.returnTaskInfo != null) {
            new UserReturnTaskDialog((Activity) context, AppConfig.returnTaskInfo).show();
        }
    }

    /** A rank on its own page: rank type 1 best-selling, 2 new games, 3 downloads. */
    public static void openGameRank(int rankType) {
        start(named("com.brivivia.android.ui2.gamehub.GameRankActivity").putExtra("key_rank_type", rankType));
    }

    /** New games at the tab: 0 one-week ranking, 1 first launches, 2 reservations. */
    public static void openNewGames(int tabIndex) {
        start(named(UI + "NewGameActivity").putExtra("key_tab_index", tabIndex));
    }

    /** The legend games' open-server table (games or servers, filtered). */
    public static void openLegendServers() {
        start(named(UI + "NewChuanQiGameListActivity"));
    }

    /** A topic's page: its banner and games. */
    public static void openTheme(String themeId, String title) {
        start(named(UI + "ThemeDetailListActivity").putExtra("intent_key_id", themeId).putExtra("intent_key_title", title));
    }

    /** The game video feed (likes, danmu, share). */
    public static void openGameVideos() {
        start(named(UI + "GameVideoListActivity"));
    }

    /** One game video full screen, with its game (may be null) below. */
    public static void openGameVideo(String videoUrl, AppInfo app) {
        start(named(UI + "FloatGameVideoActivity").putExtra("KEY_VIDEO_URL", videoUrl).putExtra("KEY_APP_INFO", app));
    }

    /** Account and security: bound phone, password, cancellation. */
    public static void openAccountSecurity() {
        start(named(UI + "AccountSettingActivity"));
    }

    /** Teen mode: turning it on, or off when close is true. */
    public static void openTeenMode() {
        start(named(UI + "YoungModeActivity"));
    }

    public static void closeTeenMode() {
        start(named(UI + "YoungModeActivity").putExtra("close", true));
    }

    /** A picture on its own, in the system's viewer. */
    public static void openImagePreview(ImageInfo image) {
        if (image != null && !TextUtils.isEmpty(image.getUrl())) {
            start(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(image.getUrl()), "image/*"));
        }
    }

    /** The gift centre: the home's welfare tab with its gift sections. */
    public static void openGiftCenter() {
        openMainTab(3, null);
    }

    public static void openMyCollections() {
        start(named(UI + "MyCollectActivity"));
    }

    /** Collects the strategy for the user (a logged-out one logs in first), then shows the collections. */
    public static void collectStrategy(String strategyId) {
        if (!UserSession.isLogin()) {
            openLogin();
            return;
        }
        AsyncTaskRunner.execute(() -> CommentSortType.collectStrategy(strategyId), (ApiResult result) -> {
            ToastUtils.show(result.isSuccess() ? "收藏成功" : result.getMessage());
            if (result.isSuccess()) {
                openMyCollections();
            }
        });
    }

    /** A group's members. */
    public static void startGroupMember(String groupId) {
        start(named(GROUP + "GroupMemberActivity").putExtra("INTENT_GROUP_ID", groupId));
    }

    /** A group's members, each opening that member's messages. */
    public static void startGroupMemberSearch(String groupId) {
        start(named(GROUP + "GroupMemberActivity").putExtra("INTENT_GROUP_ID", groupId)
                .putExtra("INTENT_SEARCH_MODE", true));
    }

    /**
     * A group's notices, from its settings (groupNotice: the notice text they hold). No join time comes with
     * it, so the list has no INTENT_INSERT_TIME and its read marks are the device's (a notice opened, "read all").
     */
    public static void startGroupNotice(String groupId, String groupNotice) {
        start(named(GROUP + "GroupNoticeListActivity").putExtra("INTENT_GROUP_ID", groupId));
    }

    public static void startGroupNoticeDetail(String groupId, GroupNoticeInfo notice) {
        start(named(GROUP + "GroupNoticeDetailActivity").putExtra("INTENT_GROUP_ID", groupId)
                .putExtra("INTENT_GROUP_NOTICE_INFO", notice));
    }

    /** The group chat, at the params' message when it has one. */
    public static void startGroupChat(GroupMsgSearchParams params) {
        start(named(GROUP + "GroupMsgListActivity").putExtra("INTENT_GROUP_ID", params.getGroupId())
                .putExtra("INTENT_GROUP_NAME", params.getGroupName())
                .putExtra("INTENT_MSG_ID", params.getMessage() == null ? null : params.getMessage().getMsgID()));
    }

    /** The group's pictures, each opening the chat at it. */
    public static void startGroupPictureSearch(String groupId, String groupName) {
        start(named(GROUP + "GroupMsgListActivity").putExtra("INTENT_GROUP_ID", groupId)
                .putExtra("INTENT_GROUP_NAME", groupName).putExtra("INTENT_TITLE", "图片")
                .putExtra("INTENT_ELEM_TYPE", V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE));
    }

    /** Writing a strategy; a logged-out user logs in first. */
    public static void openSubmitStrategy() {
        if (!UserSession.isLogin()) {
            openLogin();
            return;
        }
        start(named(UI + "SubmitStrategyActivity"));
    }

    /** Cancelling the account: apply, reminder, verify, result. */
    public static void openAccountCancellation() {
        start(named(UI + "AccountCancellationActivity"));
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

    /** The user's flea-market purchases. */
    public static void openTradeRecords() {
        start(named(UI + "FleaBuyRecordListActivity"));
    }

    /** A trade-market goods; source names where the user came from. */
    public static void openGoodsDetail(String goodsId, String source) {
        start(named(UI + "GoodsDetailActivity").putExtra("KEY_GOODS_ID", goodsId).putExtra("key_source", source));
    }

    /** Selling a role: a new sale when goodsId is null, else that goods to edit. */
    public static void openSaleRoleRequest(String goodsId) {
        start(named(UI + "SaleRoleActivity").putExtra("KEY_GOODS_ID", goodsId));
    }

    /** The trade market's recently sold roles. */
    public static void openTradeSuccess() {
        start(named(UI + "TradeSuccessActivity"));
    }

    /** The user's sales and purchases in the trade market. */
    public static void openTradeRecord() {
        start(named(UI + "TradeRecordActivity"));
    }

    /** Picking a game with the user's sub-accounts, then one of them; type: 1 for a transfer, 2 for a sale. */
    public static void selectTransferGame(int type) {
        start(named(UI + "SearchTransferAppActivity").putExtra("KEY_TYPE", type));
    }

    /** Picking one of the user's sub-accounts of the game; the pick is broadcast as Actions.SELECT_GAME_ROLE_DONE. */
    public static void selectTransferAccount(AppInfo app, int type) {
        start(named(UI + "SelectTransferAccountActivity").putExtra("KEY_APP", app).putExtra("KEY_TYPE", type));
    }

    /** A game to transfer into: its transfer rules and the application. */
    public static void openTransferGame(String appId, String appName) {
        start(named(UI + "TransferGameDetailActivity").putExtra("KEY_APP_ID", appId).putExtra("KEY_APP_NAME", appName));
    }

    /** One of the user's transfer applications. */
    public static void openTransferRecord(String recordId) {
        start(named(UI + "TransferRecordActivity").putExtra("KEY_RECORD_ID", recordId));
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
