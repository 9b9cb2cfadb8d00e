/*
 * Shows the strategy list inside the shared common list layout. It hides that layout's back button
 * and records an event whenever the page becomes visible to the user. A ListLoader built with a
 * fixed code and no extra params supplies the data. A tap opens the strategy detail page.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.adapter.StrategyListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.main.AppRouter;

import tracker.ActionTracker;

import list.ListLoader;

/**
 * 攻略列表
 */
public class MockStrategyListFragment extends BaseListFragment<ListLoader<StrategyInfo>, StrategyInfo> {

    /**
     * Back button from the shared list layout. It is hidden once the view is created.
     */
    @BindView(R.id.iv_back)
    public AlphaImageView mIvBack;

    public static MockStrategyListFragment newInstance() {
        return new MockStrategyListFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null check skips hiding when the field was not bound.
        if (mIvBack != null) {
            mIvBack.setVisibility(View.GONE);
        }
    }
    /**
     * The event is sent on each switch to visible, not only the first, so repeated visits are
     * counted again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ActionTracker.track("OPEN_STRATEGY_LIST");
        }
    }

    @Override
    public int getLayoutId() {
        // Reuses the common list layout, which is where the back button comes from.
        return R.layout.ppx_activity_common_list;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<StrategyInfo, ?> createAdapter() {
        return new StrategyListAdapter();
    }

    @Override
    public ListLoader<StrategyInfo> createPresenter() {
        // Unlike the points list, no params or page size are added here, so the loader's own
        // defaults apply.
        return new ListLoader<>(this, StrategyInfo.class, 10901, false);
    }

    @Override
    public void onItemClick(int position, StrategyInfo data) {
        // Assumes the tapped item is non-null, since getStrategyId is called on it directly.
        AppRouter.openStrategyDetail(data.getStrategyId());
    }
}
