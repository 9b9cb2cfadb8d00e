/*
 * A CommonDialog showing only a message; it adds nothing to its parent.
 */
package usercenter;

import android.content.Context;

import dialog.CommonDialog;

/**
 * 支付弹窗：支付页返回结果后由购买页关闭
 */
public class PayDialog extends CommonDialog {

    public PayDialog(Context context, String message) {
        super(context, message);
    }
}
