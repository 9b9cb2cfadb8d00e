/*
 * Shows the logged-in user's medals in a four-column grid, with an empty-state hint. The medals
 * are read once in onCreate from the session's user info, so the page does not update while it is
 * open.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MedalWallView;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import account.UserSession;
import base.BasePresenter;

/**
 * 勋章墙：登录用户获得的全部勋章
 */
public class MedalWallActivity extends BaseTitleActivity<BasePresenter<?>> {

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_medal_wall;
    }

    /** The medals come with the session's user info; a logged-out user has none. */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle(getString(R.string.app_medal_wall));
        MedalWallView wall = findViewById(R.id.medal_wall_view);
        // Four medals per row.
        wall.setLayoutManager(new GridLayoutManager(this, 4));
        // A logged-out user gets null instead of a list.
        wall.setDatas(UserSession.isLogin() ? UserSession.getUserInfo().getMedalList() : null);
        // wall.medals is read after setDatas, so the empty hint follows whatever the wall now
        // holds.
        findViewById(R.id.tv_medal_wall_empty).setVisibility(wall.medals.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
