/*
 * Row of equal-width text tabs for paged content. setTabs rebuilds the tabs, taps are reported to
 * the listener by index, and setSelectedIndex or updateOffset styles one tab as selected. The
 * selected index is kept across rebuilds, and a tap does not change it, so the listener must
 * select the tab or move the pager.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivivia.android.R;

/**
 * 分页标题栏：每页一个标题（可带数量），选中页加粗高亮，点击切换
 */
public class GameHubViewPagerIndicator extends LinearLayout {
    private OnIndicatorItemClickListener listener;
    /**
     * Reapplied after each setTabs; it is 0 before any selection.
     */
    private int selectedIndex;

    public GameHubViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** One tab per title; with showCount a count above 0 follows its title. */
    public void setTabs(String[] titles, int[] counts, boolean showCount) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            // counts is read only when showCount is true. For example, "Gifts" with 3 shows
            // "Gifts(3)", and with 0 shows just "Gifts".
            tab.setText(showCount && counts[i] > 0 ? titles[i] + "(" + counts[i] + ")" : titles[i]);
            final int index = i;
            tab.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onIndicatorItemClick(index);
                }
            });
            // A width of 0 with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setSelectedIndex(selectedIndex);
    }

    /** While the pages scroll, the tab the pager is nearest to is shown selected. */
    public void updateOffset(int position, float offset) {
        // For example, position 2 with offset 0.7 selects 3, while offset 0.5 keeps 2. An index
        // past the last tab leaves no tab selected.
        setSelectedIndex(offset > 0.5f ? position + 1 : position);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == index ? R.color.ppx_theme : R.color.ppx_text_title));
        }
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnIndicatorItemClickListener {
        void onIndicatorItemClick(int position);
    }
}
