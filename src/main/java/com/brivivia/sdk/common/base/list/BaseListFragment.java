package com.brivivia.sdk.common.base.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import list.BaseHeaderListAdapter;
import paging.PageResult;

/**
 * 列表页 Fragment 基类：分页加载、下拉刷新和列表状态
 */
public abstract class BaseListFragment<P extends BaseListPresenter<?, T>, T> extends BaseMvpFragment<P>
        implements BaseListPresenter.BaseListView<T> {

    /** The list, found by the id recycler_view in the content. */
    public RecyclerView recyclerView;
    /** Found by the id swipe_refresh_layout; null when the content has none. */
    public SwipeRefreshLayout swipeRefreshLayout;
    public ListHelper<T> mListHelper;
    public BaseRecyclerAdapter<T, ?> adapter;

    public abstract BaseRecyclerAdapter<T, ?> createAdapter();

    /** A plain list pulled down to refresh, unless the page gives its own content. */
    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list;
    }

    /** Shows the rows with their loading, empty, error and footer states; override to change them. */
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new BaseHeaderListAdapter<>(recyclerView, mListHelper);
    }

    public void onItemClick(int position, T item) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /** Sets the list up: views, adapter, paging helper, then the list view adapter. */
    public void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        adapter = createAdapter();
        adapter.setItemClickListener(this::onItemClick);
        mListHelper = new ListHelper<>(presenter, adapter, swipeRefreshLayout);
        mListHelper.setViewAdapter(createListViewAdapter());
    }

    // Pages that arrive before the view is set up (e.g. a reload after login) are dropped.
    @Override
    public void onRefreshSuccess(PageResult<T> result, boolean hasMore) {
        if (mListHelper != null) {
            mListHelper.onPageLoaded(result.getList(), true, hasMore);
        }
    }

    @Override
    public void onLoadMoreSuccess(PageResult<T> result, boolean hasMore) {
        if (mListHelper != null) {
            mListHelper.onPageLoaded(result.getList(), false, hasMore);
        }
    }

    @Override
    public void onLoadFailed() {
        if (mListHelper != null) {
            mListHelper.onLoadFailed();
        }
    }
}
