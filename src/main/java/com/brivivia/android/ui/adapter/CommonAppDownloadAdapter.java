/*
 * Plain game list: each row shows the game's name and short intro with no time, and a game can be
 * removed by id.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 游戏列表（预约的游戏等）
 */
public class CommonAppDownloadAdapter extends MineRowAdapter<AppInfo> {

    /** Removes the game with this id from the list. */
    public void remove(String appId) {
        // Only the first game with the id is removed; returning at once also stops the loop from
        // going on over the list it just changed.
        for (AppInfo app : getDataList()) {
            if (TextUtils.equals(app.getAppId(), appId)) {
                getDataList().remove(app);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public String[] texts(AppInfo item) {
        return new String[]{item.getAppName(), item.getSimpleIntro()};
    }

    @Override
    public long time(AppInfo item) {
        return 0;
    }
}
