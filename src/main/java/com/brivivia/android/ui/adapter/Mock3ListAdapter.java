/*
 * Lists game activities as title and description rows; time returns 0, so the shared row never
 * shows a time.
 */
package com.brivivia.android.ui.adapter;

import com.brivivia.sdk.common.entity.GameActivityInfo;

/**
 * 游戏活动列表：活动标题和说明
 */
public class Mock3ListAdapter extends MineRowAdapter<GameActivityInfo> {

    @Override
    public String[] texts(GameActivityInfo item) {
        return new String[]{item.getTitle(), item.getDesc()};
    }

    @Override
    public long time(GameActivityInfo item) {
        return 0;
    }
}
