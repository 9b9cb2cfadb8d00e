package support;

import android.content.Intent;

import com.brivivia.framework.base.BaseApplication;

/**
 * 云游戏（V2）支付：容器收银，带订单号、账号和附加信息
 */
public final class CloudGamePayV2Support {
    public static final String ACTION_PAY = "cloudgame.intent.action.PAY_V2";
    private static Intent pending;

    private CloudGamePayV2Support() {
    }

    /** True when a cloud-game container on the device handles ACTION_PAY. */
    public static boolean isSupported() {
        return !BaseApplication.getAppContext().getPackageManager()
                .queryIntentActivities(new Intent(ACTION_PAY), 0).isEmpty();
    }

    /** Prepares the container's pay page; CloudGamePayActivity opens it. */
    public static synchronized void startPay(int payType, String payData, String orderId, String account, String extraInfo) {
        pending = new Intent(ACTION_PAY).putExtra("paytype", payType).putExtra("paydata", payData)
                .putExtra("orderid", orderId).putExtra("account", account).putExtra("extrainfo", extraInfo);
    }

    /** The prepared pay page, once; null when none. */
    public static synchronized Intent takePayIntent() {
        Intent intent = pending;
        pending = null;
        return intent;
    }
}
