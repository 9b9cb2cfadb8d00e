/*
 * Confirmation dialog for reporting a piece of content. Cancel closes it; confirming shows a toast
 * saying the report was received, and the dialog closes itself in both cases because auto-dismiss
 * is on.
 */
package com.brivivia.android.ui2.complaint;

import android.content.Context;

import dialog.CommonDialog;
import util.ToastUtils;

/**
 * 举报菜单：确认后提交举报
 */
public class ComplaintMenuDialog extends CommonDialog {

    public ComplaintMenuDialog(Context context) {
        super(context, "举报这条内容含有违规信息？");
        setDialogTitle("举报");
        setAutoDismiss(true);
        setCancel("取消", null);
        setConfirm("举报", () -> ToastUtils.show("举报已提交，我们会尽快处理"));
    }
}
