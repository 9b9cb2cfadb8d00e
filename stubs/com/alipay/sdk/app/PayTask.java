// Stand-in for Alipay 15.8.40's PayTask: Maven Central serves its AAR and it loads under Robolectric, but payV2
// calls Alipay's gateway and log servers over the network, which a test here must not reach.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付（替身）：没有可付款的钱包，订单从不支付成功
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Blocking, as the real one. A well-formed order string (app_id, biz_content, sign) ends as the user
     * leaving the cashier unpaid (6001); anything else fails (4000).
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        boolean wellFormed = orderInfo != null && orderInfo.matches("(.*&)?app_id=[^&]+.*")
                && orderInfo.matches("(.*&)?biz_content=[^&]+.*") && orderInfo.matches(".*&sign=[^&]+.*");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", wellFormed ? "6001" : "4000");
        result.put("result", "");
        result.put("memo", wellFormed ? "用户中途取消" : "订单参数错误");
        return result;
    }
}
