package paystatis;

import log.Logger;

/**
 * 下单与支付统计
 */
public final class PayStatis {
    /** Wait delayMillis + 1 s before opening the pay page (off unless a config turns it on). */
    public static boolean delayEnabled;
    public static long delayMillis;

    private PayStatis() {
    }

    public static void reportOrder(boolean success, int money) {
        Logger.info("sdkstatis", "order " + (success ? "created" : "failed") + ", money=" + money);
    }

    public static void reportPay(int payType, boolean success, int money) {
        Logger.info("sdkstatis", "pay " + (success ? "success" : "failed") + ", payType=" + payType + ", money=" + money);
    }
}
