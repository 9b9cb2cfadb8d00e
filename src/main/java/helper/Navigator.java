package helper;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;

import app.main.AppRouter;
import log.Logger;
import util.ToastUtils;

/**
 * 用户中心（SDK 侧）的页面跳转，转到 AppRouter
 */
public final class Navigator {

    /** The bottom tab type of the box's mine page. */
    private static final int MINE_TAB = 4;

    private Navigator() {
    }

    /** Opens a box page by its name; "个人中心" is the mine tab. */
    public static void openPage(String name) {
        if ("个人中心".equals(name)) {
            AppRouter.openMainTab(MINE_TAB, null);
        } else {
            Logger.info("Navigator", "no page named " + name);
        }
    }

    public static void jump(JumpInfo jumpInfo) {
        AppRouter.openJump(jumpInfo);
    }

    public static void openHelp() {
        AppRouter.openCustomerService("个人中心");
    }

    public static void openMessages() {
        AppRouter.startMessageCenter();
    }

    public static void openGoCoin() {
        AppRouter.startCoinCharge();
    }

    public static void openTicket() {
        AppRouter.startTicketCharge();
    }

    public static void openUrl(String url) {
        AppRouter.openWebUrl(url);
    }

    /** Shows the tip, then opens the link (a WeChat link opens WeChat). */
    public static void openWithTip(String url, String tip) {
        ToastUtils.show(tip);
        AppRouter.openWebUrl(url);
    }

    /** The SDK's customer-service centre. */
    public static void openContactService() {
        AppRouter.openSdkServiceCenter();
    }

    /** The configured customer service: the online human service when it is on, else the SDK's service centre. */
    public static void openCustomerService(ServiceInfo service) {
        if (service.getHumanServiceStatus() == 1) {
            AppRouter.openHumanService();
        } else {
            openContactService();
        }
    }

    /** The SDK's common questions. */
    public static void openOnlineHelp() {
        AppRouter.openSdkFaq();
    }

    /** Applying for the rebate; sourceType says where the application comes from. */
    public static void openRebateApply(RebateInfo rebateInfo, int sourceType) {
        AppRouter.openRebateApply(rebateInfo, sourceType);
    }
}
