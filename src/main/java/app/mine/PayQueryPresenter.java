/*
 * Polls the server for one order's payment state until it is paid, the answer fails or the tries
 * run out. query() stores the order id, resets the counter and queues a query.
 * handleBackgroundMessage sends the request and passes its ApiResult as a MSG_RESULT message to
 * handleMessage. handleMessage then reports success or failure, or queues the next query after
 * INTERVAL_MILLIS. orderId and tries carry state between these steps.
 */
package app.mine;

import android.os.Message;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.google.gson.annotations.SerializedName;

import base.BaseReceiver;
import net.ApiResult;
import request.RequestBuilder;

/**
 * 支付结果查询：向服务端轮询订单状态，直到已支付、失败或超时
 */
public class PayQueryPresenter extends BaseReceiver<PayQueryPresenter.Callback> {
    /** The app's code gives no number for the order query; chosen from the free range 90700+. */
    public static final int CMD_QUERY_ORDER = 90702;
    /** Tries before onQueryTimeout, and the wait between two. */
    public static final int MAX_TRIES = 5;
    /**
     * With 5 tries and 2000 ms, five unpaid answers lead to onQueryTimeout after four waits: about
     * 8 seconds plus the requests' own time.
     */
    public static final long INTERVAL_MILLIS = 2000;
    private static final int MSG_QUERY = 1;
    private static final int MSG_RESULT = 2;

    private String orderId;
    private int tries;

    public interface Callback {
        void onQueryStart();

        void onPaySuccess(int status, double money, String orderId, String msg, DownloadAppTipInfo tipInfo,
                          PayResultOtherInfo otherInfo);

        void onQueryFailed(String msg);

        void onQueryTimeout();
    }

    /** The order state the server answers. */
    public static class OrderState {
        @SerializedName("status")
        int status; // 0 unpaid, 1 paid
        @SerializedName("money")
        double money;
        @SerializedName("msg")
        String msg;
        @SerializedName("tipinfo")
        DownloadAppTipInfo tipInfo;
        @SerializedName("otherinfo")
        PayResultOtherInfo otherInfo;
    }

    public PayQueryPresenter(Callback callback) {
        super(callback);
    }

    /** Starts querying the order afresh (a retry after a timeout too). */
    public void query(String orderId) {
        this.orderId = orderId;
        tries = 0;
        // Drops a query message still pending from an earlier call, so a new query does not also
        // have an older delayed one queued.
        removeBackgroundMessages(MSG_QUERY);
        view.onQueryStart();
        sendEmptyBackgroundMessage(MSG_QUERY);
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        if (msg.what == MSG_QUERY) {
            Message m = obtainMessage();
            m.what = MSG_RESULT;
            // send() returns the result directly, and the message carries it to handleMessage
            // whether it succeeded or failed.
            m.obj = new RequestBuilder(CMD_QUERY_ORDER, OrderState.class).addParam("orderid", orderId).send();
            m.sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != MSG_RESULT) {
            return;
        }
        ApiResult result = (ApiResult) msg.obj;
        // A failed result and a successful one with no data both go to onQueryFailed, with the
        // result's message.
        OrderState state = result.isSuccess() ? (OrderState) result.getData() : null;
        if (state == null) {
            view.onQueryFailed(result.getMessage());
        } else if (state.status == 1) {
            view.onPaySuccess(state.status, state.money, orderId, state.msg, state.tipInfo, state.otherInfo);
        } else if (++tries < MAX_TRIES) {
            sendEmptyBackgroundMessageDelayed(MSG_QUERY, INTERVAL_MILLIS);
        } else {
            view.onQueryTimeout();
        }
    }
}
