package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行跑马灯文字
 */
public class SdkMarqueeTextView extends AppCompatTextView {

    public SdkMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /** Starts scrolling a text wider than the view. */
    public void startScroll() {
        setSelected(true);
    }

    /** Stops scrolling and shows the text from its start. */
    public void reset() {
        setSelected(false);
        scrollTo(0, 0);
    }
}
