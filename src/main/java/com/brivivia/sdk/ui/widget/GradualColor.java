/*
 * A View whose background is a fixed left-to-right gradient between two opaque colours, set after
 * super so it replaces any XML background.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 渐变色背景
 */
public class GradualColor extends View {

    public GradualColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xFFFFE7C9, 0xFFFFC58A}));
    }
}
