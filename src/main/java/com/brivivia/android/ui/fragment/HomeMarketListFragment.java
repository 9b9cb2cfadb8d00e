/*
 * Shows the trading-market goods as a paged list, with loading done through a GoodsListPresenter
 * that calls back into this fragment. Refresh, load-more, failure and class-list callbacks are
 * passed on to the enclosing HomeMarketFragment, but only while the activity is alive. The nested
 * EmptyStateProvider picks its empty-list message from the presenter's current keyword and class
 * filters at the moment it is built. Tapping an item opens its detail page and records a click
 * event.
 */
package com.brivivia.android.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.utils.ActivityUtils;

import list.BaseHeaderListAdapter;

import paging.PageResult;

import java.lang.ref.SoftReference;
import java.util.List;

import app.presenter.GoodsListPresenter;

import app.main.AppRouter;

import tracker.ActionTracker;

import com.brivivia.sdk.common.utils.DensityUtils;

import widget.LoadingStateView;

public class HomeMarketListFragment extends
        BaseListFragment<GoodsListPresenter, GoodsInfo>
        implements GoodsListPresenter.GoodsListView {

    /**
     * Builds the fragment with a fixed page title and no extra arguments.
     */
    public static HomeMarketListFragment newInstance() {
        HomeMarketListFragment sf = new HomeMarketListFragment();
        sf.initPageArguments("交易市场", null);
        return sf;
    }

    @Override
    public void onLoadFailed() {
        super.onLoadFailed();
        // Only the parent hides its refresh indicator, because this list's own layout has no
        // pull-to-refresh.
        if (ActivityUtils.isActivityAlive(this) && getParentFragment() instanceof HomeMarketFragment) {
            ((HomeMarketFragment) getParentFragment()).hideRefresh();
        }
    }

    @Override
    public void onRefreshSuccess(PageResult<GoodsInfo> result, boolean isAll) {
        super.onRefreshSuccess(result, isAll);
        // Lets the parent fragment redraw its sort and filter controls after new page results
        // arrive.
        if (ActivityUtils.isActivityAlive(this) && getParentFragment() instanceof HomeMarketFragment) {
            ((HomeMarketFragment) getParentFragment()).updateSortAndFilterUi();
        }
    }

    @Override
    public void onClassInfoLoaded(List<ClassInfo> result) {
        // Class data is only forwarded; if this fragment is not inside a HomeMarketFragment, the
        // list is dropped.
        if (ActivityUtils.isActivityAlive(this) && getParentFragment() instanceof HomeMarketFragment) {
            ((HomeMarketFragment) getParentFragment()).setClassList(result);
        }
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        return new MarketListAdapter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        // The provider reads recyclerView, mListHelper and the presenter's filters here, so all of
        // them must already be set when this runs.
        return new EmptyStateProvider(this);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<GoodsInfo> result, boolean isAll) {
        super.onLoadMoreSuccess(result, isAll);
        if (ActivityUtils.isActivityAlive(this) && getParentFragment() instanceof HomeMarketFragment) {
            ((HomeMarketFragment) getParentFragment()).updateSortAndFilterUi();
        }
    }

    @Override
    public void onItemClick(int position, GoodsInfo data) {
        // Items with a missing id or title are ignored, so they neither navigate nor get tracked.
        if (data != null && !TextUtils.isEmpty(data.getGoodsId()) && !TextUtils.isEmpty(data.getTitle())) {
            AppRouter.openGoodsDetail(data.getGoodsId(), getPageSource());
            // The event is tagged with the item's app id, not its goods id.
            ActionTracker.track("ACTION_CLICK_MARKET_TRADE_ITEM", data.getAppId(), data.getTitle() + "");
        }
    }

    public RecyclerView findRecyclerView() {
        return recyclerView != null ? recyclerView : null;
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    public GoodsListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public GoodsListPresenter createPresenter() {
        return new GoodsListPresenter(this);
    }

    /**
     * Chooses the empty message once, in the constructor, so a later filter change shows up only
     * when a new provider is built.
     */
    public static class EmptyStateProvider extends BaseHeaderListAdapter<GoodsInfo> {
        public final SoftReference<HomeMarketListFragment> fragmentRef;

        public EmptyStateProvider(HomeMarketListFragment fragment) {
            super(fragment.recyclerView, fragment.mListHelper);
            // A keyword of "0" counts as no game selected.
            String gameId = fragment.getPresenter().getKeyword();
            String classifyId = fragment.getPresenter().getClassId();
            // The empty message depends on whether a game or a class filter is set
            if ((TextUtils.isEmpty(gameId) || "0".equals(gameId)) && TextUtils.isEmpty(classifyId)) {
                // Example: keyword "0" or empty, and class empty, gives this generic message.
                setEmptyText("暂无角色出售");
            } else {
                // A class filter wins over the keyword. For example, keyword "12" with class "3"
                // gives the class message, and keyword "12" with no class gives the game message.
                if (TextUtils.isEmpty(classifyId)) {
                    setEmptyText("该游戏暂无角色出售，请浏览其他游戏");
                } else {
                    setEmptyText("该类型游戏暂无角色出售，请选择其他类型");
                }
            }

            // A soft reference, so the provider does not keep the fragment alive.
            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            HomeMarketListFragment sf = fragmentRef.get();
            // If the fragment has been collected, the base class's empty view is used. Otherwise a
            // state view is placed over the list, 180dp from the top, showing the chosen message.
            return sf == null
                    ? super.createEmptyView()
                    : LoadingStateView.ViewBuilder.create(1).setTargetView(sf.recyclerView)
                    .setMarginTop(DensityUtils.dp2px(180.0F))
                    .setMessage(getEmptyMessage())
                    .build();
        }
    }
}
