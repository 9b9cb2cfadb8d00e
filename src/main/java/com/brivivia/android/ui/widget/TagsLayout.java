/*
 * Row of small text tags, rebuilt on each setTagList call, that uses the colour from setTextColor
 * when one was given.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 文字标签行：每个标签一个小文本
 */
public class TagsLayout extends LinearLayout {
    /**
     * 0 means no colour was set, so tags keep the TextView default. Set it before setTagList for
     * it to take effect.
     */
    private int textColor;

    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** Shows the tags; none hides the row. */
    public void setTagList(List<String> tags) {
        removeAllViews();
        // Both null and an empty list hide the row.
        setVisibility(tags == null || tags.isEmpty() ? GONE : VISIBLE);
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag);
            view.setTextSize(11);
            view.setPadding(8, 2, 8, 2);
            if (textColor != 0) {
                view.setTextColor(textColor);
            }
            addView(view);
        }
    }
}
