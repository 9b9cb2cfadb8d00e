/*
 * Shows a paged list of GoodsInfo records with a header that starts hidden and appears once a
 * refresh or load-more returns at least one item. The nested RecordHeaderHelper inflates that
 * header and stores it on the activity, and the success callbacks then reveal it. Those callbacks
 * rely on createHeaderView having already run.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.FleaMarketRecordListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;

import java.lang.ref.SoftReference;

import list.BaseHeaderListAdapter;
import list.ListLoader;
import paging.PageResult;

/**
 * The loader and the adapter are built by the factory methods below, and BaseListActivity consumes
 * them.
 */
public class FleaBuyRecordListActivity extends BaseListActivity<ListLoader<GoodsInfo>, GoodsInfo> {

    private View headerView;

    @Override
    public void onItemClick(int i, GoodsInfo goodsInfo) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("交易记录");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        return new FleaMarketRecordListAdapter(1);
    }

    @Override
    public ListLoader<GoodsInfo> createPresenter() {
        return new ListLoader<>(this, GoodsInfo.class, 12116, false);
    }

    @Override
    public void onRefreshSuccess(PageResult<GoodsInfo> pageResult, boolean isRefresh) {
        super.onRefreshSuccess(pageResult, isRefresh);

        // Only a non-empty page reveals the header. A null or empty result leaves the header's
        // visibility unchanged, so a header shown earlier stays visible.
        if (pageResult != null && pageResult.getList() != null && pageResult.getList().size() > 0) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMoreSuccess(PageResult<GoodsInfo> pageResult, boolean isRefresh) {
        super.onLoadMoreSuccess(pageResult, isRefresh);

        // Same rule as on refresh: appended pages can reveal the header but never hide it.
        if (pageResult != null && pageResult.getList() != null && pageResult.getList().size() > 0) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new RecordHeaderHelper(this);
    }

    public static class RecordHeaderHelper extends BaseHeaderListAdapter<GoodsInfo> {

        /**
         * The soft reference lets the helper reach the activity without holding it strongly. If
         * the reference is cleared, the base class builds the header instead.
         */
        private final SoftReference<FleaBuyRecordListActivity> activityRef;

        public RecordHeaderHelper(FleaBuyRecordListActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {

            FleaBuyRecordListActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }

            // 有记录时才显示头部
            activity.headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_header_flea_record, activity.recyclerView, false);
            // The header stays hidden until onRefreshSuccess or onLoadMoreSuccess receives a
            // non-empty page.
            activity.headerView.setVisibility(View.GONE);
            return activity.headerView;
        }

    }


}
