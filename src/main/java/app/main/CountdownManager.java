/*
 * Runs one countdown for the whole process and fans each tick out to registered listeners.
 * setEndTime loads the remaining time in seconds into static counters. startTimer or
 * startCountdown then builds an Android CountDownTimer that fires once per second. Each tick
 * decrements the counter, formats it as hh:mm:ss and passes it to every listener; when the timer
 * finishes, each listener gets onCountdownFinish. release stops the timer and drops all listeners.
 */
package app.main;

import android.os.CountDownTimer;

import java.util.ArrayList;

import log.Logger;

/**
 * 倒计时管理器
 */

public class CountdownManager {

    public static CountdownManager instance;

    public static final String TAG = "q1";

    /**
     * These counters are static, so every caller shares them, and they keep their value across
     * restarts of the timer.
     */
    public static long remainingSeconds;

    public static long remainingMillis;

    public CountDownTimer timer;

    /**
     * Callbacks walk this list directly. Any exception, including a listener removing itself
     * during a callback, is caught around the whole loop, so listeners later in the list miss that
     * tick.
     */
    public final ArrayList<CountdownListener> listeners = new ArrayList<>();

    /**
     * 倒计时监听器
     */
    public interface CountdownListener {
        void onCountdownTick(long seconds, String formattedTime);

        void onCountdownFinish();
    }

    /**
     * Creates the instance lazily without synchronization, so callers are expected to use it from
     * one thread.
     */
    public static CountdownManager getInstance() {
        if (instance == null) {
            instance = new CountdownManager();
        }
        return instance;
    }

    public void clearAllListeners() {
        Logger.info(TAG, "clearAllListener");
        try {
            if (listeners != null) {

                listeners.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeListener(CountdownListener listener) {
        Logger.info(TAG, "clearListener " + listener);
        try {
            if (listener != null && listeners != null && listeners.size() > 0) {

                listeners.remove(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void startCountdown() {
        // Cancels any running timer first, so at most one timer drives the shared counters.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // With zero or negative time left no timer is created, and listeners get neither ticks nor
        // a finish callback.
        if (remainingMillis < 1) {
            return;
        }
        timer = new CountDownTimer(remainingMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Counts down by its own one-second step instead of using millisUntilFinished.
                // remainingMillis is kept in step so that a restart resumes from the current
                // value.
                remainingSeconds = remainingSeconds - 1;
                remainingMillis = remainingSeconds * 1000;

                String time = formatTime();

                try {
                    if (listeners != null && listeners.size() > 0) {
                        for (CountdownListener listener : listeners) {
                            listener.onCountdownTick(remainingSeconds, time);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
                try {
                    if (listeners != null && listeners.size() > 0) {
                        for (CountdownListener listener : listeners) {
                            listener.onCountdownFinish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }


    public final String padTwoDigits(long number) {
        // Pads with one zero only below 10. For example, 7 becomes "07", 12 stays "12" and 123
        // stays "123".
        return (number < 10 ? "0" : "") + number;
    }

    /**
     * 格式化时间为"hh:mm:ss"
     */
    public final String formatTime() {
        // Clamps a negative count to zero by writing the shared counter, so later reads also see
        // 0.
        if (remainingSeconds < 0) {
            remainingSeconds = 0;
        }

        // Hours are not wrapped at 24. For example, 3725 seconds gives 1, 2 and 5, so "01:02:05",
        // while 90000 seconds gives "25:00:00".
        long hours = remainingSeconds / 60 / 60;
        long minutes = (remainingSeconds / 60) % 60;
        long secs = remainingSeconds % 60;
        return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(secs);
    }

    public void release() {
        try {
            Logger.info(TAG, "release");
            // The timer is stopped before the listeners are cleared, so no tick arrives on a
            // half-cleared list.
            stopTimer();
            clearAllListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setEndTime(long endTime) {
        Logger.info(TAG, "=== 设置结束时间：" + endTime);
        //endTime以秒为单位
        remainingSeconds = endTime;
        // The value is used as a duration: 90 yields 90 seconds and 90000 ms left, no matter what
        // the current clock is.
        remainingMillis = endTime * 1000;
    }

    public void addListener(CountdownListener listener) {
        Logger.info(TAG, "setListener " + listener);
        if (listeners != null) {
            // Duplicates are allowed. A listener added twice receives every callback twice, and a
            // single removeListener call removes only one of the copies.
            listeners.add(listener);
            Logger.info(TAG, "mListenerList size =" + listeners.size());
        }
    }


    public long getCurrentSeconds() {
        return remainingSeconds;
    }

    public void startTimer() {
        Logger.info(TAG, "startTimer");
        startCountdown();

    }

    public void stopTimer() {
        Logger.info(TAG, "stopTimer");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
