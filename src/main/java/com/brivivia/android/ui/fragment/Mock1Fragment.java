/*
 * Lists strategy entries using StrategyListPresenter for loading and Mock1ListAdapter for rows.
 * Tapping an item opens its detail page through AppRouter.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.adapter.Mock1ListAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.main.AppRouter;

import app.presenter.StrategyListPresenter;

public class Mock1Fragment extends BaseListFragment<StrategyListPresenter, StrategyInfo> implements StrategyListPresenter.StrategyView {
    @Override
    public Mock1ListAdapter createAdapter() {
        return new Mock1ListAdapter();
    }

    @Override
    public StrategyListPresenter createPresenter() {
        return new StrategyListPresenter(this);
    }

    /**
     * Passes only the strategy id of the tapped item to the detail route.
     */
    @Override
    public void onItemClick(int position, StrategyInfo itemData) {
        AppRouter.openStrategyDetail(itemData.getStrategyId());
    }

}
