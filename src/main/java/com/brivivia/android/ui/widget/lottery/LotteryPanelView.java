/*
 * Builds a 3×3 grid by hand: eight prize images around a centre draw button. A tap on the button
 * calls the start callback. startRolling then steps a highlight clockwise every 100 ms until
 * stopAt has named a prize, and then the listener gets that prize's index and the button is
 * re-enabled.
 */
package com.brivivia.android.ui.widget.lottery;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 九宫格抽奖盘：外圈 8 个奖品顺时针滚动高亮，中间是抽奖按钮
 */
public class LotteryPanelView extends LinearLayout {

    /** The draw button was tapped. */
    public interface StartCallback {
        void onStart();
    }

    /** The highlight has stopped on the prize at drawIndex. */
    public interface AnimationEndListener {
        void onAnimationEnd(int drawIndex);
    }

    /** Grid cells of prizes 0-7, clockwise from the top left; the centre (4) is the button. */
    private static final int[] CELLS = {0, 1, 2, 5, 8, 7, 6, 3};
    private static final long STEP_MS = 100;

    /**
     * Indexed in panel order, not grid order; the constructor fills it through CELLS.
     */
    private final ImageView[] prizes = new ImageView[CELLS.length];
    private final TextView startView;
    private StartCallback startCallback;
    private AnimationEndListener endListener;
    /**
     * What setDrawEnable asked for; it reaches the button only while the panel is not rolling.
     */
    private boolean enabled = true;
    private boolean rolling;
    /**
     * The prize to stop on; -1 means stopAt has not been called for this roll.
     */
    private int target = -1;
    /** The highlighted prize, -1 before the first roll. */
    public int current = -1;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Steps first and checks after, so the first step from -1 lands on prize 0 and the
            // stop prize is shown before the listener runs.
            highlight((current + 1) % prizes.length);
            if (current == target) {
                rolling = false;
                startView.setEnabled(enabled);
                AnimationEndListener listener = endListener;
                // The listener and target are cleared before the call, so a roll started again
                // inside the listener keeps its own stop.
                endListener = null;
                target = -1;
                listener.onAnimationEnd(current);
            } else {
                postDelayed(this, STEP_MS);
            }
        }
    };

    public LotteryPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 80 dp per cell, converted to pixels.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        TextView start = null;
        for (int row = 0; row < 3; row++) {
            LinearLayout line = new LinearLayout(context);
            addView(line);
            for (int col = 0; col < 3; col++) {
                int cell = row * 3 + col;
                if (cell == 4) {
                    start = new TextView(context);
                    start.setGravity(Gravity.CENTER);
                    start.setBackgroundColor(getResources().getColor(R.color.ppx_theme, null));
                    start.setTextColor(Color.WHITE);
                    start.setText("抽奖");
                    start.setOnClickListener(v -> {
                        if (startCallback != null && enabled && !rolling) {
                            startCallback.onStart();
                        }
                    });
                    line.addView(start, size, size);
                } else {
                    ImageView prize = new ImageView(context);
                    prize.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    line.addView(prize, size, size);
                    // Finds this cell's slot in CELLS; for example, cell 5 is CELLS[3], so it
                    // becomes prizes[3].
                    for (int i = 0; i < CELLS.length; i++) {
                        if (CELLS[i] == cell) {
                            prizes[i] = prize;
                        }
                    }
                }
            }
        }
        // The final field is set once here, because Java forbids assigning it inside the loop.
        startView = start;
    }

    /** The prizes' images, in panel order. */
    public void setImgUrlList(List<String> urls) {
        for (int i = 0; i < prizes.length; i++) {
            // Prizes without a URL load null and keep the placeholder.
            Glide.with(this).load(i < urls.size() ? urls.get(i) : null).placeholder(R.drawable.app_img_default_icon)
                    .into(prizes[i]);
        }
    }

    /** The line under the button, e.g. the cost of a draw. */
    public void setTips(String tips) {
        // Replaces the whole button text and keeps "抽奖" as its first line.
        startView.setText("抽奖\n" + tips);
    }

    public void setDrawEnable(boolean enable) {
        enabled = enable;
        startView.setEnabled(enable && !rolling);
    }

    public void setStartCallback(StartCallback callback) {
        startCallback = callback;
    }

    /** Moves the highlight round until stopAt names the prize. */
    public void startRolling() {
        rolling = true;
        startView.setEnabled(false);
        // Drops any pending step, so a restart never runs two chains at once.
        removeCallbacks(step);
        postDelayed(step, STEP_MS);
    }

    /** Lets the highlight run on to the prize at index, then tells the listener. */
    public void stopAt(int index, AnimationEndListener listener) {
        // Wrapped into 0-7, so -1 becomes 7 and 9 becomes 1. The highlight stops the next time it
        // reaches that prize; for example, from 5, stopAt(2) takes five more steps.
        target = Math.floorMod(index, prizes.length);
        endListener = listener;
    }

    private void highlight(int index) {
        for (int i = 0; i < prizes.length; i++) {
            prizes[i].setBackgroundColor(i == index ? getResources().getColor(R.color.ppx_text_highlight, null) : Color.TRANSPARENT);
        }
        current = index;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the stepping when the view leaves the window; the listener is then not called.
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
