package app;

import com.brivivia.sdk.common.entity.JumpInfo;

import app.main.AppRouter;

/**
 * 福利页面的跳转入口，转到 AppRouter
 */
public final class AppJumper {

    private AppJumper() {
    }

    public static void jumpToLogin() {
        AppRouter.openLogin();
    }

    public static void jumpToBindPhone() {
        AppRouter.startBindPhone();
    }

    public static void jumpToRealName() {
        AppRouter.startIdentityVerify();
    }

    public static void jumpToService() {
        AppRouter.openCustomerService("");
    }

    /** Online customer service, told which page the user came from. */
    public static void jumpToCustomer(String source) {
        AppRouter.openCustomerService(source);
    }

    public static void jumpToGameDetail(String appId, String appName, String source) {
        AppRouter.openAppDetail(appId, appName, source);
    }

    /** Buying what a gift needs (type 12): the money-saving card. */
    public static void jumpToBuy() {
        AppRouter.startSuperCard("");
    }

    /** Buying what a gift needs (type 17), from the given page. */
    public static void jumpToPurchase(String source) {
        AppRouter.startSuperCard(source);
    }

    /** Opening VIP (type 13). */
    public static void jumpToOpenVip() {
        AppRouter.openVip();
    }

    public static void handleJump(JumpInfo jumpInfo) {
        AppRouter.openJump(jumpInfo);
    }

    public static void toQaDetail(String appId, String qaId) {
        AppRouter.openQaDetail(appId, qaId);
    }

    /** Asks the game a question (qaId null) or answers the question. */
    public static void toAskOrAnswer(String appId, String qaId) {
        AppRouter.openQaSend(appId, qaId);
    }

    /** A user's page: their Q&A. */
    public static void toUserHomepage(String userId) {
        AppRouter.openUserList(AppRouter.JUMP_MY_QA, userId);
    }
}
