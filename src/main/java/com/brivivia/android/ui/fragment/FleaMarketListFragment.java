/*
 * Lists market goods and opens the buy screen for a tapped item. Each successful refresh also
 * parses the page's JSON into market settings. When the host is FleaMarketActivity, it pushes the
 * price ranges and classes to it and tells it to load its banner and end refreshing. A failed load
 * in that host only hides the refreshing indicator. The presenter is exposed so the host can reach
 * the search and filter state it holds.
 */
package com.brivivia.android.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.activity.FleaBuyRoleActivity;
import com.brivivia.android.ui.activity.FleaMarketActivity;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.api.GoodsTradeService;
import paging.PageResult;
import presenter.FleaMarketListPresenter;

/**
 * 1折淘号商品列表：搜索和筛选由其 presenter 持有，刷新结果告诉所在页面
 */
public class FleaMarketListFragment extends BaseListFragment<FleaMarketListPresenter, GoodsInfo> {

    /**
     * Kept so that item clicks can read the goods type the adapter currently holds.
     */
    private FleaMarketListAdapter adapter;

    public static FleaMarketListFragment newInstance(String pageName, String pagePath) {
        FleaMarketListFragment fragment = new FleaMarketListFragment();
        fragment.initPageArguments(pageName, pagePath);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }

    @Override
    public FleaMarketListPresenter createPresenter() {
        return new FleaMarketListPresenter(this);
    }

    /**
     * Gives the host the presenter that holds the search and filter state.
     */
    public FleaMarketListPresenter getListPresenter() {
        return presenter;
    }

    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        adapter = new FleaMarketListAdapter(0);
        return adapter;
    }

    /** The view the page's sticky layout scrolls with. */
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onItemClick(int position, GoodsInfo item) {
        Intent intent = new Intent(getContext(), FleaBuyRoleActivity.class);
        intent.putExtra(FleaBuyRoleActivity.EXTRA_GOODS_ID, item.getGoodsId());
        // The goods type is read from the adapter at click time, not from the item.
        intent.putExtra(FleaBuyRoleActivity.EXTRA_GOODS_TYPE, adapter.getGoodsType());
        startActivity(intent);
    }

    /** The first page also carries the market's banner, rule, notices and filter lists. */
    @Override
    public void onRefreshSuccess(PageResult<GoodsInfo> result, boolean hasMore) {
        super.onRefreshSuccess(result, hasMore);
        GoodsTradeService.FleaSettings settings = GoodsTradeService.applyFleaSettings(result.getJson());
        // Under any other host the settings are still parsed, but nothing is pushed.
        if (getActivity() instanceof FleaMarketActivity) {
            FleaMarketActivity activity = (FleaMarketActivity) getActivity();
            // Null settings skip only the filter lists; the banner load and the end of refreshing
            // still happen.
            if (settings != null) {
                activity.priceRangeList = settings.getPriceList();
                activity.onClassListLoaded(settings.getClassList());
            }
            activity.loadBanner();
            activity.onRefreshComplete();
        }
    }

    @Override
    public void onLoadFailed() {
        super.onLoadFailed();
        if (getActivity() instanceof FleaMarketActivity) {
            ((FleaMarketActivity) getActivity()).hideRefreshing();
        }
    }
}
