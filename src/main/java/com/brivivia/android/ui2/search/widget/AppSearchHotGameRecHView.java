/*
 * A plain LinearLayout subclass whose constructor just forwards context and attributes, so layouts
 * can inflate it.
 */
package com.brivivia.android.ui2.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 搜索页的热门游戏推荐区（页面暂不填充，默认隐藏）
 */
public class AppSearchHotGameRecHView extends LinearLayout {
    public AppSearchHotGameRecHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
