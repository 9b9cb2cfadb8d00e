package app.usercenter;

import android.app.Dialog;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;

import app.sdk.util.SdkSettings;

/**
 * 充值建联弹窗（余量 / vip）工具
 */
public final class RechargeUtil {

    private RechargeUtil() {
    }

    /** Balance mode when the server config carries a balance service config; otherwise VIP mode. */
    public static boolean isBalanceMode() {
        OtherConfigInfo other = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        return other != null && other.getBalanceServiceConfig() != null;
    }

    /** Shows a recharge pop-up (balance or VIP) and snoozes both until tomorrow. */
    public static void showDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        dialog.show();
        SdkSettings.getInstance().setBuildConnectionVipNoRemindToday(true);
    }
}
