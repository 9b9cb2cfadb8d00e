/*
 * Asks for agreement to the terms at start-up and cannot be closed with back. Declining finishes
 * the activity; agreeing records that the licence was shown.
 */
package dialog;

import android.app.Activity;

import app.main.SettingPrefs;

/**
 * 启动时的用户协议与隐私政策弹窗
 */
public class StartupDialog extends CommonDialog {

    public StartupDialog(Activity activity) {
        super(activity, "欢迎使用游戏盒！请阅读并同意《用户协议》和《隐私政策》，我们将依法保护你的个人信息。");
        setDialogTitle("用户协议与隐私政策");
        setCancelable(false);
        setAutoDismiss(true);
        setCancel("不同意", activity::finish);
        setConfirm("同意", () -> SettingPrefs.getInstance().setLicenceShowed(true));
    }
}
