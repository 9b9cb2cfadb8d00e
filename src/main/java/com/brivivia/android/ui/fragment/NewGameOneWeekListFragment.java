/*
 * Shows a paged list of apps fetched by a generic ListLoader, opens an app's detail page on tap
 * and reports the tap, and drives an ExposureTracker from list activity. The base list fragment
 * builds the loader and adapter, then calls back on load start, success and completion. A load
 * start marks the tracker as dragging, and each success or completion marks it scroll-idle, as do
 * the matching scroll states from the RecyclerView listener. The tracker lives only between
 * onViewCreated and onDestroyView, and the start and stop helpers do nothing outside that span.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.NewUiGameOnewWeekListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import app.main.AppRouter;

import tracker.ActionTracker;

import exposure.ExposureTracker;

import list.ListLoader;

import paging.PageResult;

public class NewGameOneWeekListFragment extends BaseListFragment<ListLoader<AppInfo>, AppInfo> implements ExposureTracker.ExposureListener {

    /**
     * Concrete adapter kept so visibility changes can start and stop its scrolling; it is null
     * until createAdapter runs.
     */
    public NewUiGameOnewWeekListAdapter adapter;

    public static NewGameOneWeekListFragment newInstance(String pageCode, String subPageCode) {
        NewGameOneWeekListFragment fragment = new NewGameOneWeekListFragment();
        fragment.initPageArguments(pageCode, subPageCode);
        return fragment;
    }

    @Override
    public void onExposureEnd() {
    }

    @Override
    public void onExposureStart() {
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> pageResult, boolean isRefresh) {
        super.onRefreshSuccess(pageResult, isRefresh);
        // Unlike NewGameFirstFragment, no server time is read from the page here; only the tracker
        // is marked idle.
        startExposure();
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> pageResult, boolean isRefresh) {
        super.onLoadMoreSuccess(pageResult, isRefresh);
        startExposure();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public ListLoader<AppInfo> createPresenter() {
        // The loader is fixed to AppInfo items and a constant numeric code, so this list takes no
        // query input from its arguments.
        return new ListLoader<>(this, AppInfo.class, 10217, false);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // The field copy lets the visibility callbacks reach the adapter after it has been handed
        // to the base class.
        adapter = new NewUiGameOnewWeekListAdapter(recyclerView);
        return adapter;
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // Null items are ignored; the id is also reported under this list's own action name.
        if (item != null) {
            AppRouter.openAppDetail(item.getAppId(), item.getAppName(), getPageSource());
            ActionTracker.track("ACTION_CLICK_NEW_GAME_WEEK_ITEM", item.getAppId());
        }
    }

    @Override
    public void onLoadComplete(boolean isRefresh, boolean isEmpty) {
        super.onLoadComplete(isRefresh, isEmpty);
        startExposure();
    }

    @Override
    public void onLoadStart() {
        super.onLoadStart();
        // Marking dragging here and idle in onLoadComplete brackets each load, so the tracker
        // stays in the dragging state while the list is being reloaded.
        stopExposure();
    }

    @Override
    public void onUserVisible() {
        // Exceptions from the adapter are caught and printed rather than thrown out of the
        // visibility callback.
        try {
            if (adapter != null) {
                adapter.startScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onUserInvisible() {
        try {
            if (adapter != null) {
                adapter.stopScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    public ExposureTracker exposureTracker;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
        exposureTracker = new ExposureTracker(this, NewGameOneWeekListFragment.class.getSimpleName());
        // Registered here and removed in onDestroyView.
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void startExposure() {
        if (exposureTracker == null) {
            return;
        }
        exposureTracker.markScrollIdle();
    }

    public void stopExposure() {
        if (exposureTracker == null) {
            return;
        }
        exposureTracker.markDragging();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != recyclerView) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (exposureTracker != null) {
            exposureTracker.release();
            // Set to null so startExposure and stopExposure become no-ops after release.
            exposureTracker = null;
        }
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // SCROLL_STATE_SETTLING falls to default, so a fling keeps the tracker in the dragging
            // state until the list is idle.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    startExposure();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    stopExposure();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };
}
