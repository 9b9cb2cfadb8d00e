package com.brivivia.android.ui.adapter;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 在玩游戏列表
 */
public class PlayingGameAdapter extends MineRowAdapter<AppInfo> {

    @Override
    public String[] texts(AppInfo item) {
        return new String[]{item.getAppName(), item.getSimpleIntro()};
    }

    @Override
    public long time(AppInfo item) {
        return 0;
    }
}
