/*
 * A text ball showing the configured speed multiple that docks half off-screen after a delay and
 * comes back fully when tapped. It acts as the view for two presenters, created on attach and
 * released on detach.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

import app.mine.SpeedConfigPresenter;
import app.mine.SpeedFloatPresenter;
import app.sdk.util.SdkSettings;

/**
 * 加速悬浮球：显示当前用户的加速倍数，设置加速后靠边半隐，点按复原
 */
public class SpeedFloatBall extends AppCompatTextView
        implements SpeedConfigPresenter.SpeedConfigView, SpeedFloatPresenter.SpeedFloatView {

    private SpeedConfigPresenter configPresenter;
    private SpeedFloatPresenter floatPresenter;
    /** Moves half of the ball past the end edge and fades it. */
    private final Runnable dock = () -> {
        // Half the current width towards the right: a 120 px ball moves 60 px.
        setTranslationX(getWidth() / 2f);
        setAlpha(0.5f);
    };

    public SpeedFloatBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // Cancels a pending dock so it cannot undo the tap a moment later.
            removeCallbacks(dock);
            setTranslationX(0);
            setAlpha(1);
        });
    }

    /** Listens while on screen. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        configPresenter = new SpeedConfigPresenter(this);
        floatPresenter = new SpeedFloatPresenter(this);
        // Sets the label at once rather than waiting for a change.
        onSpeedConfigChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels a pending dock so it never runs on a detached view.
        removeCallbacks(dock);
        floatPresenter.onRelease();
        configPresenter.onRelease();
        super.onDetachedFromWindow();
    }

    /** "加速" at normal speed, else the multiple ("x2"). */
    @Override
    public void onSpeedConfigChanged() {
        float speed = SdkSettings.getInstance().getSpeedConfig().getSpeed();
        // stripTrailingZeros turns 2.0 into "x2" and 1.50 into "x1.5"; toPlainString keeps 20 as
        // "20" instead of "2E+1".
        setText(speed == 1 ? "加速" : "x" + BigDecimal.valueOf(speed).stripTrailingZeros().toPlainString());
    }

    @Override
    public void setHalf(int delay) {
        // Replaces any earlier schedule, so only the newest delay counts.
        removeCallbacks(dock);
        postDelayed(dock, delay);
    }
}
