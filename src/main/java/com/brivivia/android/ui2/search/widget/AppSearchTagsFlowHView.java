/*
 * Adds nothing beyond LinearLayout; the two-argument constructor lets an XML layout inflate it
 * under this name.
 */
package com.brivivia.android.ui2.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 搜索页的热门分类标签区（页面暂不填充，默认隐藏）
 */
public class AppSearchTagsFlowHView extends LinearLayout {
    public AppSearchTagsFlowHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
