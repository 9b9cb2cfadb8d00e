package com.brivivia.sdk.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 应用入口宫格
 */
public class AppEntranceListView extends SdkEntranceListView {

    public AppEntranceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
