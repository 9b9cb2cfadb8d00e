/*
 * A RelativeLayout for the super member card whose one extra method sets its background drawable.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 超级会员卡
 */
public class SuperCardView extends RelativeLayout {

    public SuperCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImgBackground(Drawable drawable) {
        setBackground(drawable);
    }
}
