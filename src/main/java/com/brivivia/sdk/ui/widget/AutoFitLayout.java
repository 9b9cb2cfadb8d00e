/*
 * A plain FrameLayout built only with a Context and attributes, as by layout inflation; sizing is
 * FrameLayout's own.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 自适应容器：高度随内容（如 banner 图片）变化
 */
public class AutoFitLayout extends FrameLayout {

    public AutoFitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
