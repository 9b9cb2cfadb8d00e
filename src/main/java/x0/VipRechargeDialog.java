/*
 * Reuses BalanceRechargeDialog's popup, but takes the VIP service entry of the global SDK config
 * instead of the balance entry.
 */
package x0;

import android.app.Activity;

import com.brivivia.sdk.common.core.SdkGlobalConfig;

/**
 * VIP建联弹窗
 */
public class VipRechargeDialog extends BalanceRechargeDialog {

    public VipRechargeDialog(Activity activity) {
        super(activity, SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getVipServiceConfig());
    }
}
