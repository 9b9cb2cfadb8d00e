/*
 * Lists game activity entries loaded by GameActivityListPresenter and shown by Mock3ListAdapter.
 * Tapping an entry follows its jump info through AppRouter.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.android.ui.adapter.Mock3ListAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.main.AppRouter;

import app.mine.GameActivityListPresenter;

public class Mock3Fragment extends BaseListFragment<GameActivityListPresenter, GameActivityInfo> implements GameActivityListPresenter.GameActivityListView {
    @Override
    public void onItemClick(int position, GameActivityInfo data) {
        super.onItemClick(position, data);
        // The base click handling runs first. The jump is opened only when both the item and its
        // jump info are non-null; otherwise the tap does nothing more.
        if (data != null && data.getJumpInfo() != null) {
            AppRouter.openJump(data.getJumpInfo());
        }
    }

    @Override
    public Mock3ListAdapter createAdapter() {
        return new Mock3ListAdapter();
    }

    @Override
    public GameActivityListPresenter createPresenter() {
        return new GameActivityListPresenter(this);
    }
}
