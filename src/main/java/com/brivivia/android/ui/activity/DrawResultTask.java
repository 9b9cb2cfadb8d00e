package com.brivivia.android.ui.activity;

/**
 * Stops the rolling panel at the prize the server drew; DrawListener then shows the result.
 */
class DrawResultTask implements Runnable {
    final LotteryActivity activity;
    final int drawIndex;
    final int totalScore;
    final String drawTips;

    DrawResultTask(LotteryActivity activity, int drawIndex, int totalScore, String drawTips) {
        this.activity = activity;
        this.drawIndex = drawIndex;
        this.totalScore = totalScore;
        this.drawTips = drawTips;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.mLotteryPanel.stopAt(drawIndex, new DrawListener(this));
        }
    }
}
