/*
 * Shows the result of one lottery round. The message opens with a win or loss line chosen by
 * status, followed by the winner and the winning code, and the title joins the item name with its
 * issue number.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;

import dialog.CommonDialog;

/**
 * 夺宝开奖结果弹窗：中奖者和中奖号码
 */
public class TreasureResultDialog extends CommonDialog {

    public TreasureResultDialog(Activity activity, SeizeTreasureBaseInfo info) {
        super(activity, (info.getStatus() == SeizeTreasureBaseInfo.STATUS_WON ? "恭喜你中奖了！" : "很遗憾，未中奖。")
                + "\n中奖者：" + info.getWinner() + "\n中奖号码：" + info.getWinCode());
        // An item named X with issue 12 gets the title X 第12期.
        setDialogTitle(info.getName() + " 第" + info.getIssueId() + "期");
        setConfirm("确定", null);
    }
}
