/*
 * Shows a fixed three-step explanation of trial tasks, with one acknowledgement button whose
 * action is null.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;

import dialog.CommonDialog;

/**
 * 试玩任务说明弹窗，首次进入试玩任务时显示
 */
public class TrialTaskDialog extends CommonDialog {

    public TrialTaskDialog(Activity activity) {
        super(activity, "1. 报名试玩任务后，下载并登录游戏；\n2. 在倒计时结束前达到任务要求；\n3. 完成后回到这里领取积分奖励。");
        setDialogTitle("试玩任务说明");
        setConfirm("我知道了", null);
    }
}
