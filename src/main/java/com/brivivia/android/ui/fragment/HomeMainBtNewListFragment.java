package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.NewGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListController;
import com.brivivia.sdk.common.entity.AppInfo;

import app.main.AppRouter;

import app.presenter.AppListReceiver;

import tracker.ActionTracker;
import stats.EventTracker;

import util.ApkUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import list.BaseHeaderListAdapter;

import paging.PageResult;

import widget.LoadingStateView;

/**
 * New-game list tab. AppListReceiver loads the pages, and the total count from each page result is
 * also handed to NewGameListAdapter.
 */
public class HomeMainBtNewListFragment extends BaseListFragment<AppListReceiver, AppInfo>
        implements AppListReceiver.AppListView {

    @Override
    public void onListLoaded(PageResult<AppInfo> pageResult, boolean isLoadMore) {
        super.onListLoaded(pageResult, isLoadMore);
        // The total is forwarded only when it is positive and the adapter is a NewGameListAdapter.
        // A missing or zero total leaves the adapter's previous count as it was.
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
        newGameListAdapter.setHeaderMode(NewGameListAdapter.HEADER_MODE);
        return newGameListAdapter;
    }

    @Override
    public void onListRefreshed(PageResult<AppInfo> pageResult, boolean isCache) {
        super.onListRefreshed(pageResult, isCache);
        // This only happens when the first page is refreshed. The jump to the top is posted 300 ms
        // later instead of running inline.
        if (adapter.getCurrentPage() == 1 && recyclerView != null) {
            recyclerView.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The RecyclerView is read again when the Runnable runs, so this uses
                            // the field as it is 300 ms later.
                            getRecyclerView(HomeMainBtNewListFragment.this).scrollToPosition(0);
                        }
                    },
                    300L);
        }
        // This is the same total-count rule as in onListLoaded, applied to refreshes too.
        if (pageResult != null
                && pageResult.getTotal() > 0
                && adapter != null
                && adapter instanceof NewGameListAdapter) {
            ((NewGameListAdapter) adapter).setTotalCount(pageResult.getTotal());
        }
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // A null item is ignored, so it gets no navigation and no click event.
        if (data != null) {
            AppRouter.openAppDetail(data.getAppId(), data.getAppName(), getHostActivity());
            HashMap<String, String> params = new HashMap<>();
            params.put("appID", data.getAppId());
            params.put("appName", data.getAppName());
            EventTracker.track("NEW_ACTION_CLICK_HOMEMAIN_BTNEW_ITEM_GAMEDETAIL", params);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the list refreshes through listController and an
        // open event is recorded. Hiding the fragment does neither.
        if (!hidden) {
            listController.refresh();
            ActionTracker.trackOpen("OPEN_NEW_GAME");
        }
    }

    /** 刷新页面数据 */
    public void refreshData() {
        presenter.refresh();
    }

    /**
     * Builds the empty and retry view for the list. The fragment is held through a SoftReference,
     * so the retry listener does not keep it reachable.
     */
    public static class EmptyStateView extends BaseHeaderListAdapter<AppInfo> {

        public final SoftReference<HomeMainBtNewListFragment> fragmentRef;

        public EmptyStateView(HomeMainBtNewListFragment fragment) {
            super(HomeMainBtNewListFragment.getListRecyclerView(fragment), HomeMainBtNewListFragment.getPageState(fragment));
            this.fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            return LoadingStateView.Builder.type(2)
                    .message(this.getEmptyMessage())
                    .padding(ApkUtils.dpToPx(20f))
                    .onRetry(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HomeMainBtNewListFragment fragment = fragmentRef.get();
                                    // Once the reference has been cleared, a retry tap does
                                    // nothing.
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
    public int getLayoutResId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }

    @Override
    public ListController.EmptyStateProvider createEmptyStateProvider() {
        return new HomeMainBtNewListFragment.EmptyStateView(this);
    }

    /**
     * Returns null until the list view has been bound.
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
     * These static accessors give the nested EmptyStateView the fragment's list fields.
     */
    public static RecyclerView getRecyclerView(HomeMainBtNewListFragment fragment) {
        return fragment.recyclerView;
    }

    public static RecyclerView getListRecyclerView(HomeMainBtNewListFragment fragment) {
        return fragment.recyclerView;
    }

    public static ListController.PageState getPageState(HomeMainBtNewListFragment fragment) {
        return fragment.pageState;
    }

    public static ListController getListPresenter(HomeMainBtNewListFragment fragment) {
        return fragment.listController;
    }
}
