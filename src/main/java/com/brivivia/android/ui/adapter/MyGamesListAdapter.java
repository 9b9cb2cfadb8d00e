package com.brivivia.android.ui.adapter;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 我的游戏列表
 */
public class MyGamesListAdapter extends MineRowAdapter<AppInfo> {

    @Override
    public String[] texts(AppInfo item) {
        return new String[]{item.getAppName(), item.getSimpleIntro()};
    }

    @Override
    public long time(AppInfo item) {
        return 0;
    }
}
