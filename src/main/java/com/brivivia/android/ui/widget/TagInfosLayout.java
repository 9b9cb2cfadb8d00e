/*
 * A LinearLayout for a game's tag row that adds only the constructor used when inflating from XML.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 游戏标签行（图文标签）
 */
public class TagInfosLayout extends LinearLayout {

    public TagInfosLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
