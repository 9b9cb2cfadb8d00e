/*
 * A CommonDialog whose static create builds the login page's agreement prompt with a title and two
 * buttons.
 */
package app.usercenter;

import android.app.Activity;
import android.content.Context;

import dialog.CommonDialog;

/**
 * 确认弹窗：登录页未勾选协议时询问是否同意并继续
 */
public class ConfirmDialog extends CommonDialog {

    public interface OnConfirmListener {
        void confirm();
    }

    public ConfirmDialog(Context context, String message) {
        super(context, message);
    }

    /** Asks to accept the user agreement and privacy policy; agreeing runs the listener. */
    public static ConfirmDialog create(Activity activity, OnConfirmListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(activity, "登录前请阅读并同意《用户协议》和《隐私政策》");
        dialog.setDialogTitle("温馨提示");
        dialog.setAutoDismiss(true);
        // A null action means refusing runs no code of its own.
        dialog.setCancel("不同意", null);
        // The method reference calls the listener's confirm only when the agree button is pressed.
        dialog.setConfirm("同意并登录", listener::confirm);
        return dialog;
    }
}
