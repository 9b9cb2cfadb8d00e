package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.brivivia.android.common.entity.ReturnTaskInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.main.AppRouter;
import dialog.CommonDialog;

/**
 * 回归任务弹窗，引导回归用户去完成任务
 */
public class UserReturnTaskDialog extends CommonDialog {

    public UserReturnTaskDialog(Activity activity, ReturnTaskInfo info) {
        // End times are in seconds.
        super(activity, "完成回归任务可领取丰厚奖励，活动截止："
                + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(info.getEndTime() * 1000L)));
        setDialogTitle("欢迎回来");
        setAutoDismiss(true);
        closeView.setVisibility(View.VISIBLE);
        setConfirm("去完成", () -> AppRouter.startIntegral(true));
    }
}
