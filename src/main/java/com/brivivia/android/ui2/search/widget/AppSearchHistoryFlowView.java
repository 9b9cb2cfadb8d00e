/*
 * Only passes the context and XML attributes to LinearLayout, so layouts can inflate it with no
 * behaviour of its own.
 */
package com.brivivia.android.ui2.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 搜索页的搜索历史关键字区（页面暂不填充，默认隐藏）
 */
public class AppSearchHistoryFlowView extends LinearLayout {
    public AppSearchHistoryFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
