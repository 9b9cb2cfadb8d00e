package com.brivivia.sdk.common.base.list;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import list.BaseHeaderListAdapter;
import paging.PageResult;

/**
 * 列表页 Activity 基类：分页加载、下拉刷新和列表状态
 */
public abstract class BaseListActivity<P extends BaseListPresenter<?, T>, T> extends BaseTitleActivity<P>
        implements BaseListPresenter.BaseListView<T> {

    /** The list, found by the id recycler_view in the content. */
    public RecyclerView recyclerView;
    /** Found by the id swipe_refresh_layout; null when the content has none. */
    public SwipeRefreshLayout swipeRefreshLayout;
    public BaseRecyclerAdapter<T, ?> adapter;
    /** Pages the list: loads, refreshes, loads more and shows the states. */
    public ListHelper<T> listCallback;

    public abstract BaseRecyclerAdapter<T, ?> createAdapter();

    /** Shows the rows with their loading, empty, error and footer states; override to change them. */
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new BaseHeaderListAdapter<>(recyclerView, listCallback);
    }

    public void onItemClick(int position, T item) {
    }

    /** A plain list under the title bar, unless the screen gives its own content. */
    @Override
    public int getLayoutId() {
        return R.layout.base_list_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /** Sets the list up once the content and the presenter exist, then loads the first page. */
    public void initView() {
        recyclerView = findListView();
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        adapter = createAdapter();
        adapter.setItemClickListener(this::onItemClick);
        listCallback = new ListHelper<>(presenter, adapter, swipeRefreshLayout);
        listCallback.setViewAdapter(createListViewAdapter());
    }

    /** The list: by default the view with the id recycler_view in the content. */
    public RecyclerView findListView() {
        return findViewById(R.id.recycler_view);
    }

    /** false: pulling the list down does not reload it. */
    public void setRefreshEnabled(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    @Override
    public void onRefreshSuccess(PageResult<T> result, boolean hasMore) {
        listCallback.onPageLoaded(result.getList(), true, hasMore);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<T> result, boolean hasMore) {
        listCallback.onPageLoaded(result.getList(), false, hasMore);
    }

    @Override
    public void onLoadFailed() {
        listCallback.onLoadFailed();
    }
}
