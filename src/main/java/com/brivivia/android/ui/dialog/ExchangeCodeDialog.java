/*
 * Builds a dialog that lists exchange codes and copies them on confirm. create joins the infos
 * into two strings: the shown message with names and codes, and the copied text with codes only.
 * It passes both to the private constructor, whose confirm action copies the codes and shows a
 * toast.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;

import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import java.util.List;

import dialog.CommonDialog;
import util.ToastUtils;

/**
 * 兑换码弹窗：列出获得的兑换码，可一键复制
 */
public class ExchangeCodeDialog extends CommonDialog {

    private ExchangeCodeDialog(Activity activity, String message, String codes) {
        super(activity, message);
        setDialogTitle("恭喜获得兑换码");
        setAutoDismiss(true);
        // The copied text is the codes-only string, not the message the user sees.
        setConfirm("复制", () -> {
            ActivityUtils.copyToClipboard(codes);
            ToastUtils.show("已复制到剪贴板");
        });
    }

    /** One line "name：code" per code; copying takes the codes, one a line. */
    public static ExchangeCodeDialog create(Activity activity, List<ExchangeCodeInfo> codeInfos) {
        StringBuilder message = new StringBuilder();
        StringBuilder codes = new StringBuilder();
        for (ExchangeCodeInfo info : codeInfos) {
            // The length check puts a newline only between entries. Infos A/x1 and B/y2 give the
            // message A：x1 and B：y2 on two lines, and the copied text x1 and y2 on two lines. An
            // empty list gives two empty strings.
            message.append(message.length() > 0 ? "\n" : "").append(info.getName()).append("：").append(info.getCode());
            codes.append(codes.length() > 0 ? "\n" : "").append(info.getCode());
        }
        return new ExchangeCodeDialog(activity, message.toString(), codes.toString());
    }
}
