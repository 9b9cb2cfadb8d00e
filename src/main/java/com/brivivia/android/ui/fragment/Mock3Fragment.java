package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.entity.MockGameActivityInfo;
import com.brivivia.android.ui.adapter.Mock3ListAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.main.AppRouter;

import app.presenter.ActivityListPresenter;

public class Mock3Fragment extends BaseListFragment<ActivityListPresenter, MockGameActivityInfo> implements ActivityListPresenter.GameActivityView {
    @Override
    public void onItemClick(int position, MockGameActivityInfo data) {
        // Base handling runs first; the jump follows only when the item and its jump info exist.
        super.onItemClick(position, data);
        if (data != null && data.getJumpInfo() != null) {
            AppRouter.handleJump(data.getJumpInfo());
        }
    }

    @Override
    public Mock3ListAdapter createAdapter() {
        return new Mock3ListAdapter();
    }

    @Override
    public ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(this);
    }
}
