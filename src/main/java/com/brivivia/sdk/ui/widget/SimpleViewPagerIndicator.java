/*
 * Builds a row of equally weighted text tabs from parallel title and count arrays, colours the
 * current tab, and reports taps by position. setTitlesAndCounts rebuilds every tab and reapplies
 * the stored current index; setBadgeCount and the red-number flag act through that rebuild, and
 * updateScroll maps pager scroll progress to a highlighted tab.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * 简单的页签指示：每个页签显示标题和数量，当前页签高亮
 */
public class SimpleViewPagerIndicator extends LinearLayout {
    private OnIndicatorItemClickListener listener;
    private int current;
    private String[] titles;
    private int[] counts;
    private boolean redNum;

    public interface OnIndicatorItemClickListener {
        void onIndicatorItemClick(int position);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** One tab per title; a count above 0 follows its title. */
    public void setTitlesAndCounts(String[] titles, int[] counts) {
        // Kept so setBadgeCount can rebuild; counts is held by reference and later edited in
        // place.
        this.titles = titles;
        this.counts = counts;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            // A count of 0 or less shows the bare title; else "Gifts(3)", or with redNum "Gifts 3"
            // with the 3 in red. counts must be at least as long as titles.
            tab.setText(counts[i] <= 0 ? titles[i] : redNum ? redCount(titles[i], counts[i]) : titles[i] + "(" + counts[i] + ")");
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onIndicatorItemClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Reapplies the remembered selection, since new tabs start in default colours.
        setCurrentTab(current);
    }

    /** While the pager scrolls, the tab it scrolls towards is the highlighted one past halfway. */
    public void updateScroll(int position, float offset) {
        // Offset 0.6 at position 1 highlights tab 2; at exactly 0.5 it stays on tab 1.
        setCurrentTab(offset > 0.5f ? position + 1 : position);
    }

    public void setCurrentTab(int position) {
        // Stored even when no tab has this index, so a later rebuild still uses it; then every tab
        // shows unselected.
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(
                    i == position ? R.color.ppx_theme : R.color.ppx_text_content, null));
        }
    }

    /** Counts show as a red number after the title instead of "(n)". */
    public void setHasRedNumBackground(boolean redNum) {
        // Takes effect only at the next rebuild; existing tabs keep their text.
        this.redNum = redNum;
    }

    /** Changes one tab's count. */
    public void setBadgeCount(int index, int count) {
        // Ignored before the first setTitlesAndCounts and when the count is unchanged, avoiding a
        // needless rebuild.
        if (titles != null && index < counts.length && counts[index] != count) {
            counts[index] = count;
            setTitlesAndCounts(titles, counts);
        }
    }

    private static CharSequence redCount(String title, int count) {
        SpannableString text = new SpannableString(title + " " + count);
        // Colours from after the space to the end: in "Gifts 3" only the 3.
        text.setSpan(new ForegroundColorSpan(Color.RED), title.length() + 1, text.length(), 0);
        return text;
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.listener = listener;
    }
}
