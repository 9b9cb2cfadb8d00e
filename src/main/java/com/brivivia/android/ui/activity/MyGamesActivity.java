/*
 * Shows the user's game list through MyGamesPresenter, which receives this activity as its
 * Callback, with MyGamesListAdapter rendering each AppInfo.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.ui.adapter.MyGamesListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import app.main.AppRouter;

import presenter.MyGamesPresenter;

/**
 * 我的游戏
 */

public class MyGamesActivity extends BaseListActivity<MyGamesPresenter, AppInfo> implements MyGamesPresenter.Callback {
    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new MyGamesListAdapter();
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // Opens the tapped game's detail page with its id, name and this page's source.
        AppRouter.openAppDetail(data.getAppId(), data.getAppName(), getPageSource());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("我的游戏");
    }

    @Override
    public MyGamesPresenter createPresenter() {
        return new MyGamesPresenter(this);
    }
}
