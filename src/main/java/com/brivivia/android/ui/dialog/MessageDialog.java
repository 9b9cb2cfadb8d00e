package com.brivivia.android.ui.dialog;

import android.content.Context;

import com.brivivia.android.R;

import dialog.CommonDialog;

/**
 * 消息弹窗：标题、说明和确认按钮
 */
public class MessageDialog extends CommonDialog {

    /** onConfirm runs on the confirm button; null only closes the dialog. */
    public MessageDialog(Context context, String message, String title, Runnable onConfirm) {
        super(context, message);
        setDialogTitle(title);
        setConfirm(context.getString(R.string.app_i_know), onConfirm);
    }
}
