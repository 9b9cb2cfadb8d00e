/*
 * Only fixes the superclass constructor's third argument to 5; how that value lays out the entries
 * is up to SdkEntranceListView.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.sdk.ui.widget.container.SdkEntranceListView;

/**
 * 多行入口列表（超过 8 个入口时使用），每行 5 个
 */
public class SdkMultiEntranceListView extends SdkEntranceListView {

    public SdkMultiEntranceListView(Context context, AttributeSet attrs) {
        super(context, attrs, 5);
    }
}
