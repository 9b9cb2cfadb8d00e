/*
 * Lists banner entries by pairing BannerListPresenter, which this fragment also serves as its
 * view, with Mock2ListAdapter. It adds no click handling of its own.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.ui.adapter.Mock2ListAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.presenter.BannerListPresenter;

public class Mock2Fragment extends BaseListFragment<BannerListPresenter, BannerInfo> implements BannerListPresenter.BannerView {
    @Override
    public Mock2ListAdapter createAdapter() {
        return new Mock2ListAdapter();
    }

    @Override
    public BannerListPresenter createPresenter() {
        return new BannerListPresenter(this);
    }
}
