package pay;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.pay.activity.PayOrderActivity;

import paycache.PayCache;

/**
 * 发起支付：缓存支付信息并打开下单页，结果回到请求码 16
 */
public final class PayLauncher {
    public static final int REQUEST_CODE = 16;

    private PayLauncher() {
    }

    /**
     * Opens the order page for the payment. The page answers in onActivityResult(16) with the
     * extras pay_result (1 paid, 2 failed, 3 cancelled, 4 plugin or anti-addiction, 5 error 300109),
     * pay_msg, pay_outorderid and pay_type.
     */
    public static void startPay(Activity activity, int payType, int from, PayInfo payInfo) {
        PayCache.init(payType, from, payInfo);
        activity.startActivityForResult(new Intent(activity, PayOrderActivity.class), REQUEST_CODE);
    }
}
