/*
 * Shows a paged list of AppInfo items from SubscribeListPresenter and drives an ExposureTracker,
 * held in the field named presenter, from the list's scroll state and lifecycle. The tracker is
 * created in onViewCreated together with the scroll listener, then released and nulled in
 * onDestroyView, so every call into it checks for null first. Dragging and becoming invisible call
 * markDragging. Going idle and finishing a refresh, a load-more or a load call markScrollIdle.
 * Tapping an item opens its detail page and records a click action keyed by its app id.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.NewUiSubscribeListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import app.main.AppRouter;

import app.presenter.SubscribeListPresenter;

import tracker.ActionTracker;

import exposure.ExposureTracker;

import paging.PageResult;

public class SubscribeListFragment extends BaseListFragment<SubscribeListPresenter, AppInfo>
        implements SubscribeListPresenter.View, ExposureTracker.ExposureListener {

    /**
     * Despite its name this is the ExposureTracker, not the list presenter. It is null before
     * onViewCreated and after onDestroyView.
     */
    public ExposureTracker presenter;
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only idle and dragging are handled, so SCROLL_STATE_SETTLING (a fling coasting to a
            // stop) leaves the tracker in the state that dragging set.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE: {
                    SubscribeListFragment.this.resumeImageLoading();
                    break;
                }
                case RecyclerView.SCROLL_STATE_DRAGGING: {
                    SubscribeListFragment.this.pauseImageLoading();
                    break;
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };


    /**
     * Both strings are passed unchanged to initPageArguments. This factory never calls
     * setArguments itself.
     */
    public static SubscribeListFragment newInstance(String param1, String param2) {
        SubscribeListFragment fragment = new SubscribeListFragment();
        fragment.initPageArguments(param1, param2);
        return fragment;
    }


    @Override
    public SubscribeListPresenter createPresenter() {
        return new SubscribeListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list;
    }

    @Override
    public void onExposureStart() {

    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // The adapter is stored in a field as well as returned, so startScrollText and
        // stopScrollText can reach it. The field stays null until the base class asks for the
        // adapter.
        adapter =  new NewUiSubscribeListAdapter(recyclerView);
        return adapter;
    }

    @Override
    public void onExposureEnd() {

    }


    public NewUiSubscribeListAdapter adapter;

    @Override
    public void startScrollText() {
        // Any exception thrown while starting the scroll is printed and swallowed, so a
        // scroll-text failure never reaches the caller.
        try {
            if (adapter != null) adapter.startScroll();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void stopScrollText() {
        try {
            if (adapter != null) adapter.stopScroll();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onRefreshSuccess(pageResult, hasMore);
        resumeImageLoading();
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // Null items are ignored. Otherwise navigation runs before tracking, and both use the same
        // app id.
        if (item != null) {
            AppRouter.openAppDetail(item.getAppId(), item.getAppName(), getPageSource());
            ActionTracker.track("ACTION_CLICK_NEW_GAME_SUBSCRIBE_ITEM", item.getAppId());
        }

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onLoadComplete(boolean success, boolean isEmpty) {
        super.onLoadComplete(success, isEmpty);
        resumeImageLoading();
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onLoadMoreSuccess(pageResult, hasMore);
        resumeImageLoading();
    }

    public void resumeImageLoading() {
        if (presenter == null) return;
        presenter.markScrollIdle();
    }

    public void pauseImageLoading() {
        if (presenter == null) return;
        presenter.markDragging();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
        // This runs after super.onViewCreated, so recyclerView is already set. The simple class
        // name is the tracker's second argument.
        presenter = new ExposureTracker(this, SubscribeListFragment.class.getSimpleName());
        recyclerView.addOnScrollListener(scrollListener);

    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        pauseImageLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is read into a local so the null check and the removal act on the same
        // reference.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (presenter != null) {
            // The tracker is released and then nulled, so later resume or pause calls from
            // callbacks become no-ops.
            presenter.release();
            presenter = null;
        }
    }
}
