/*
 * When the lottery panel's animation ends, copies the result held by a DrawResultTask onto its
 * activity: shows the new score, rechecks whether another draw is affordable, and shows a
 * confirm-only dialog if the draw tip text is not empty.
 */
package com.brivivia.android.ui.activity;

import dialog.CommonDialog;

import android.text.TextUtils;

import com.brivivia.android.ui.widget.lottery.LotteryPanelView;

class DrawListener implements LotteryPanelView.AnimationEndListener {

    private DrawResultTask resultTask;

    DrawListener(DrawResultTask resultTask) {
        this.resultTask = resultTask;
    }

    @Override
    public void onAnimationEnd(int drawIndex) {
        resultTask.activity.mTvScore.setText(String.valueOf(resultTask.totalScore));
        resultTask.activity.refreshDrawTips();
        if (!TextUtils.isEmpty(resultTask.drawTips)) {
            CommonDialog dialog = new CommonDialog(resultTask.activity, resultTask.drawTips);
            dialog.setConfirm("确定", null);
            dialog.show();
        }
    }
}
