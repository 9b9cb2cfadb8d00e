/*
 * Lists guides with the title, the game's name and the guide's time in the shared row;
 * Mock1ListAdapter reuses it unchanged.
 */
package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.StrategyInfo;

/**
 * 攻略列表
 */
public class StrategyListAdapter extends MineRowAdapter<StrategyInfo> {

    @Override
    public String[] texts(StrategyInfo item) {
        return new String[]{item.getTitle(), item.getAppName()};
    }

    @Override
    public long time(StrategyInfo item) {
        return item.getTime();
    }
}
