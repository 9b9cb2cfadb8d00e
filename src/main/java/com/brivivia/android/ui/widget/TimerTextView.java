package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文本：每秒显示距结束时间的剩余时间
 */
public class TimerTextView extends AppCompatTextView {

    private long endTime; // 秒
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, endTime - System.currentTimeMillis() / 1000);
            setText(String.format(Locale.CHINA, "%d天%02d:%02d:%02d", left / 86400, left / 3600 % 24, left / 60 % 60, left % 60));
            if (left > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The end, in seconds since the epoch. */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /** Shows the time left now and every second until the end; a running timer restarts. */
    public void startTimer() {
        stopTimer();
        tick.run();
    }

    public void stopTimer() {
        removeCallbacks(tick);
    }
}
