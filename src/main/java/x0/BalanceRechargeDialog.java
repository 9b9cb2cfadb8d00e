/*
 * Shows a recharge popup built from a VipServiceConfigInfo. The config's image URL is loaded into
 * the image view, the cancel button stores a no-remind flag in SdkSettings, and the confirm button
 * opens coin recharge through AppRouter.
 */
package x0;

import android.app.Activity;
import android.view.View;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.bumptech.glide.Glide;

import app.main.AppRouter;
import app.sdk.util.SdkSettings;
import dialog.CommonDialog;

/**
 * 余量建联弹窗：余额不足时引导充值
 */
public class BalanceRechargeDialog extends CommonDialog {

    public BalanceRechargeDialog(Activity activity) {
        // This constructor takes the balance service entry of the global SDK config, while the
        // protected one accepts any entry.
        this(activity, SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getBalanceServiceConfig());
    }

    /**
     * Shows the configured image; the caller checked that config and its image exist.
     */
    protected BalanceRechargeDialog(Activity activity, VipServiceConfigInfo config) {
        super(activity, null);
        setAutoDismiss(true);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(activity).load(config.getImageUrl()).into(imageView);
        closeView.setVisibility(View.VISIBLE);
        setCancel("3天内不再提醒", () -> SdkSettings.getInstance().setBuildConnectionVipNoRemind(true));
        setConfirm("去充值", AppRouter::startCoinCharge);
    }

    @Override
    public void show() {
        // The show is recorded only after super.show() has run, so a dialog that is built but
        // never shown leaves the same-day flag unset.
        super.show();
        // Once shown, the popup waits until tomorrow.
        SdkSettings.getInstance().setBuildConnectionVipNoRemindToday(true);
    }
}
