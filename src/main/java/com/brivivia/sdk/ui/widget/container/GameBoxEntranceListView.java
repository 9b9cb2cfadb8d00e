package com.brivivia.sdk.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 游戏盒入口宫格
 */
public class GameBoxEntranceListView extends SdkEntranceListView {

    public GameBoxEntranceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
