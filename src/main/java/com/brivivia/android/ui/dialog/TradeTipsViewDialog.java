/*
 * Shows the given trade tips as the message of a plain CommonDialog, adding nothing of its own.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;

import dialog.CommonDialog;

/**
 * 交易须知弹窗
 */
public class TradeTipsViewDialog extends CommonDialog {

    public TradeTipsViewDialog(Context context, String tips) {
        super(context, tips);
    }
}
