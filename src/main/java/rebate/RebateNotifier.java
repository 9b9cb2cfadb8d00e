/*
 * Sends the rebate-applied broadcast with no extras, so receivers of APPLY_REBATE_SUCCESS can
 * reload.
 */
package rebate;

import android.content.Intent;

import com.brivivia.sdk.common.core.SDKActions;

import util.BroadcastUtils;

/**
 * 返利申请结果通知：告诉返利列表、申请记录和详情页重新加载
 */
public final class RebateNotifier {

    private RebateNotifier() {
    }

    public static void notifyApplied() {
        BroadcastUtils.sendBroadcast(new Intent(SDKActions.APPLY_REBATE_SUCCESS));
    }
}
