/*
 * Shows debug details in a titled CommonDialog: version name and code, flavor, device id, user id
 * and server URL, each on its own line.
 */
package app.usercenter;

import android.content.Context;

import com.brivivia.android.BuildConfig;

import account.UserSession;
import device.DeviceInfo;
import dialog.CommonDialog;

/**
 * 调试信息弹窗：版本、渠道、设备、用户和服务器
 */
public class DebugDialog extends CommonDialog {

    public DebugDialog(Context context) {
        // The text is built once here, so later changes to these values do not show while the
        // dialog lives.
        super(context, "版本：" + BuildConfig.VERSION_NAME + "（" + BuildConfig.VERSION_CODE + "）"
                + "\n渠道：" + BuildConfig.FLAVOR
                + "\n设备：" + DeviceInfo.getDeviceId()
                + "\nuid：" + UserSession.getUserId()
                + "\n服务器：" + DeviceInfo.getServerUrl());
        setDialogTitle("调试信息");
    }
}
