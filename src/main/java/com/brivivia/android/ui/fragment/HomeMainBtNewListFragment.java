/*
 * Shows a paged list of AppInfo items in a RecyclerView, backed by an AppListReceiver presenter
 * and the ListHelper inherited from BaseListFragment. Refresh and load-more results go through the
 * base class first, and a positive page total is then handed to the NewGameListAdapter. A refresh
 * that leaves the presenter on page 1 also scrolls the list back to the top after a short delay.
 * The nested EmptyStateView builds the empty view, whose retry button refreshes through the
 * presenter, reached via the static accessors at the bottom of the class.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.NewGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;

import app.main.AppRouter;

import app.presenter.AppListReceiver;

import tracker.ActionTracker;
import stats.EventTracker;

import com.brivivia.sdk.common.utils.DensityUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import list.BaseHeaderListAdapter;

import paging.PageResult;

import widget.LoadingStateView;

public class HomeMainBtNewListFragment extends BaseListFragment<AppListReceiver, AppInfo>
        implements AppListReceiver.AppListView {

    /**
     * The base class updates the list first; the total is passed on only when positive, so a null
     * result or a total of 0 leaves the adapter's earlier count in place.
     */
    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> pageResult, boolean isLoadMore) {
        super.onLoadMoreSuccess(pageResult, isLoadMore);
        if (pageResult != null
                && pageResult.getTotal() > 0
                && adapter != null
                && adapter instanceof NewGameListAdapter) {
            ((NewGameListAdapter) adapter).setTotalCount(pageResult.getTotal());
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        NewGameListAdapter newGameListAdapter = new NewGameListAdapter();
        // Header mode is set before the adapter is returned, so the base class receives it already
        // configured.
        newGameListAdapter.setHeaderMode(NewGameListAdapter.HEADER_MODE);
        return newGameListAdapter;
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> pageResult, boolean isCache) {
        super.onRefreshSuccess(pageResult, isCache);
        // Only a refresh that leaves the presenter on page 1 scrolls back; the 300 ms delay runs
        // the scroll after the base class has handled the new page.
        if (presenter.page == 1 && recyclerView != null) {
            recyclerView.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The RecyclerView is read again through the accessor when the
                            // runnable runs, not captured when it is posted.
                            getRecyclerView(HomeMainBtNewListFragment.this).scrollToPosition(0);
                        }
                    },
                    300L);
        }
        // Same rule as in load-more: only a positive total reaches the adapter.
        if (pageResult != null
                && pageResult.getTotal() > 0
                && adapter != null
                && adapter instanceof NewGameListAdapter) {
            ((NewGameListAdapter) adapter).setTotalCount(pageResult.getTotal());
        }
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // A null item is ignored, so neither navigation nor the click event happens for it.
        if (data != null) {
            AppRouter.openAppDetail(data.getAppId(), data.getAppName(), getPageSource());
            HashMap<String, String> params = new HashMap<>();
            params.put("appID", data.getAppId());
            params.put("appName", data.getAppName());
            EventTracker.track("NEW_ACTION_CLICK_HOMEMAIN_BTNEW_ITEM_GAMEDETAIL", params);
        }
    }

    /**
     * Every time the fragment is shown again, data is reloaded and an open event is logged; hiding
     * it does nothing beyond the base class.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mListHelper.loadData();
            ActionTracker.track("OPEN_NEW_GAME");
        }
    }

    /** 刷新页面数据 */
    public void refreshData() {
        presenter.refresh();
    }

    /**
     * Holds the fragment only through a SoftReference, so once the fragment has been collected the
     * retry listener does nothing.
     */
    public static class EmptyStateView extends BaseHeaderListAdapter<AppInfo> {

        public final SoftReference<HomeMainBtNewListFragment> fragmentRef;

        public EmptyStateView(HomeMainBtNewListFragment fragment) {
            // The fragment's RecyclerView and list helper are read at construction, so this must
            // be built after the base class has set those fields.
            super(HomeMainBtNewListFragment.getListRecyclerView(fragment), HomeMainBtNewListFragment.getPageState(fragment));
            this.fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            // The empty view has a 20 dp top margin, converted to pixels, and a retry listener
            // that reaches the fragment only through the soft reference.
            return LoadingStateView.ViewBuilder.create(2).setTargetView(getParentView())
                    .setMessage(this.getEmptyMessage())
                    .setMarginTop(DensityUtils.dp2px(20f))
                    .setOnRetryClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HomeMainBtNewListFragment fragment = fragmentRef.get();
                                    if (fragment == null) {
                                        return;
                                    }
                                    HomeMainBtNewListFragment.getListPresenter(fragment).refresh();
                                }
                            })
                    .build();
        }
    }

    public static HomeMainBtNewListFragment newInstance() {
        return new HomeMainBtNewListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new HomeMainBtNewListFragment.EmptyStateView(this);
    }

    /**
     * Returns the RecyclerView field as it is, or null before it is set.
     */
    public RecyclerView findRecyclerView() {
        if (recyclerView != null) {
            return recyclerView;
        }
        return null;
    }

    @Override
    public AppListReceiver createPresenter() {
        return new AppListReceiver(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * These static accessors let the nested class and the anonymous runnable reach the fragment's
     * inherited fields.
     */
    public static RecyclerView getRecyclerView(HomeMainBtNewListFragment fragment) {
        return fragment.recyclerView;
    }

    public static RecyclerView getListRecyclerView(HomeMainBtNewListFragment fragment) {
        return fragment.recyclerView;
    }

    public static ListHelper<AppInfo> getPageState(HomeMainBtNewListFragment fragment) {
        return fragment.mListHelper;
    }

    public static AppListReceiver getListPresenter(HomeMainBtNewListFragment fragment) {
        return fragment.presenter;
    }
}
