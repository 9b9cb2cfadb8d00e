package com.brivivia.sdk.common.base.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * 列表分页助手：连接 presenter、适配器、下拉刷新和列表状态视图
 */
public class ListHelper<T> {

    public static final int STATE_LOADING = 1;
    public static final int STATE_CONTENT = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_ERROR = 4;
    public static final int STATE_LOADING_MORE = 5;
    public static final int STATE_LOAD_MORE_FAILED = 6;

    /** Puts the list on screen and shows its loading, empty, error and footer states. */
    public interface ListViewAdapter {
        /** Shows the adapter's rows in the list. */
        void bind(BaseRecyclerAdapter<?, ?> adapter);

        /** Shows one of the STATE_* states; hasMore tells whether a next page exists. */
        void showState(int state, boolean hasMore);
    }

    private final BaseListPresenter<?, T> presenter;
    private final BaseRecyclerAdapter<T, ?> adapter;
    private final SwipeRefreshLayout refreshLayout;
    private ListViewAdapter viewAdapter;
    private boolean loading;
    private boolean loadingMore;
    private boolean hasMore;

    /** refreshLayout may be null; when given, pulling it reloads the first page. */
    public ListHelper(BaseListPresenter<?, T> presenter, BaseRecyclerAdapter<T, ?> adapter, SwipeRefreshLayout refreshLayout) {
        this.presenter = presenter;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this::loadData);
        }
    }

    public void setViewAdapter(ListViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        viewAdapter.bind(adapter);
    }

    /** Loads the first page, unless it is already on its way; an empty list shows loading. */
    public void loadData() {
        if (loading && !loadingMore) {
            return;
        }
        loading = true;
        loadingMore = false;
        if (adapter.getItemCount() == 0) {
            show(STATE_LOADING);
        }
        presenter.refresh();
    }

    /** Loads the next page when one exists and nothing is loading. */
    public void loadMore() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        loadingMore = true;
        show(STATE_LOADING_MORE);
        presenter.loadMore();
    }

    /** A page arrived: the first page replaces the rows, a next page is appended. */
    public void onPageLoaded(List<T> items, boolean firstPage, boolean hasMore) {
        finishLoading();
        this.hasMore = hasMore;
        if (firstPage) {
            adapter.clearData();
        }
        adapter.addData(items);
        show(adapter.getItemCount() == 0 ? STATE_EMPTY : STATE_CONTENT);
    }

    /** A failed first page keeps the rows it had; with none it shows the error state. */
    public void onLoadFailed() {
        boolean nextPage = loadingMore;
        finishLoading();
        if (nextPage) {
            show(STATE_LOAD_MORE_FAILED);
        } else {
            show(adapter.getItemCount() == 0 ? STATE_ERROR : STATE_CONTENT);
        }
    }

    private void finishLoading() {
        loading = false;
        loadingMore = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void show(int state) {
        if (viewAdapter != null) {
            viewAdapter.showState(state, hasMore);
        }
    }
}
