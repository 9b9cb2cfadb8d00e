package com.brivivia.android.ui2.trade;

import android.content.Context;

import dialog.CommonDialog;

/**
 * 交易支付失败弹窗
 */
public class TradePayFailedDialog extends CommonDialog {
    /** Scene of a failed role purchase. */
    public static final int SCENE_BUY_ROLE = 1;

    /** msg: the pay screen's failure text; scene names what was being paid for. */
    public TradePayFailedDialog(Context context, String msg, int scene) {
        super(context, msg);
        setDialogTitle(scene == SCENE_BUY_ROLE ? "购买角色失败" : "支付失败");
    }
}
