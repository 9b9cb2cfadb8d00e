package support;

import android.content.Intent;

import com.brivivia.framework.base.BaseApplication;

/**
 * 云游戏（V1）支付：运行在提供支付页的云游戏容器里时，由容器收银
 */
public final class CloudGamePayV1Support {
    public static final String ACTION_PAY = "cloudgame.intent.action.PAY";
    private static Intent pending;

    private CloudGamePayV1Support() {
    }

    /** True when a cloud-game container on the device handles ACTION_PAY. */
    public static boolean isSupported() {
        return !BaseApplication.getAppContext().getPackageManager()
                .queryIntentActivities(new Intent(ACTION_PAY), 0).isEmpty();
    }

    /** Prepares the container's pay page; CloudGamePayActivity opens it. */
    public static synchronized void startPay(int payType, String payData) {
        pending = new Intent(ACTION_PAY).putExtra("paytype", payType).putExtra("paydata", payData);
    }

    /** The prepared pay page, once; null when none. */
    public static synchronized Intent takePayIntent() {
        Intent intent = pending;
        pending = null;
        return intent;
    }
}
