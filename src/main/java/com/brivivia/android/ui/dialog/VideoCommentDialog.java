/*
 * Collects one line of text and, if it is not blank, submits it as a danmaku for the given game's
 * app id, then closes.
 */
package com.brivivia.android.ui.dialog;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.sdk.common.entity.AppInfo;

import app.api.DanmuApi;
import util.ToastUtils;

/**
 * 视频评论（弹幕）弹窗：输入一句话发到该游戏视频的弹幕里
 */
public class VideoCommentDialog extends InputDialog {

    public VideoCommentDialog(FragmentActivity activity, AppInfo appInfo) {
        super(activity);
        setTitle("发弹幕");
        setHint("说点什么吧");
        setOnInputConfirmListener(text -> {
            // Whitespace-only input counts as empty and keeps the dialog open with a prompt. The
            // trimmed text is what gets sent.
            if (TextUtils.isEmpty(text.trim())) {
                ToastUtils.show("请输入内容");
                return;
            }
            DanmuApi.submitDanmuAsync(text.trim(), appInfo.getAppId());
            dismiss();
        });
    }
}
