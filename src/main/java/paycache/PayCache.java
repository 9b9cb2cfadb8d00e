/*
 * Holds the one payment in progress as static fields, each read and write under the class lock so
 * threads never see a half-finished init. init starts a payment and clears the order id and
 * channel. The setters then fill those two in as the order proceeds.
 */
package paycache;

import com.brivivia.sdk.api.PayInfo;

/**
 * 当前支付的缓存：支付方式、来源、支付信息、订单号和服务端选定的渠道
 */
public final class PayCache {
    private static PayInfo payInfo;
    private static int payType;
    private static int from;
    private static int channel;
    private static String outOrderId;

    private PayCache() {
    }

    /** Starts a new payment: the old order and channel are dropped. */
    public static synchronized void init(int payType, int from, PayInfo payInfo) {
        PayCache.payType = payType;
        PayCache.from = from;
        PayCache.payInfo = payInfo;
        // Zero and null mean not known yet, so a value left from an earlier payment is never read
        // for this one.
        channel = 0;
        outOrderId = null;
    }

    public static synchronized PayInfo getPayInfo() {
        return payInfo;
    }

    public static synchronized int getPayType() {
        return payType;
    }

    /** Where the payment comes from (e.g. 4 a trade-market role, 11/14 a flea-market one). */
    public static synchronized int getFrom() {
        return from;
    }

    /** The amount in yuan. */
    public static synchronized double getCurrencyAmount() {
        // getMoney is in hundredths of a yuan: 1999 gives 19.99. Before any init the amount is 0.
        return payInfo == null ? 0 : payInfo.getMoney() / 100.0;
    }

    public static synchronized int getAdMoney() {
        return payInfo == null ? 0 : payInfo.getAdMoney();
    }

    public static synchronized int getChannel() {
        return channel;
    }

    public static synchronized void setChannel(int channel) {
        PayCache.channel = channel;
    }

    public static synchronized String getOutOrderId() {
        return outOrderId;
    }

    public static synchronized void setOutOrderId(String outOrderId) {
        PayCache.outOrderId = outOrderId;
    }
}
