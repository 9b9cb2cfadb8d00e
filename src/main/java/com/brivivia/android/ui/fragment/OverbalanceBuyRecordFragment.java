/*
 * Shows a paged list of trade records of one type, with a header that appears once a page with
 * items arrives, and keeps redrawing the list every second while records need it. newInstance
 * stores the type, parseArguments reads it, and both the loader choice and the adapter depend on
 * it. Each non-empty refresh or load-more shows the header and restarts a one-second handler loop,
 * while onLoadComplete records when loading finished. The loop calls notifyDataSetChanged and
 * reschedules itself while any record has status 2. It stops on an empty list, a dead activity, or
 * once ten minutes have passed since the last load.
 */
package com.brivivia.android.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.FleaMarketRecordListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.utils.ActivityUtils;

import config.AppConfig;

import java.lang.ref.SoftReference;

import list.BaseHeaderListAdapter;

import list.ListLoader;

import paging.PageResult;

/**
 * 交易记录
 */
public class OverbalanceBuyRecordFragment extends BaseListFragment<ListLoader<GoodsInfo>, GoodsInfo> {

    /**
     * Record type from the arguments, 0 when absent; it picks the loader in createPresenter and is
     * passed to the adapter.
     */
    public int type;
    public FleaMarketRecordListAdapter fleaMarketAdapter;
    /**
     * Inflated by FleaRecordHeaderAdapter and kept hidden until a non-empty page arrives.
     */
    public View headerView;
    /**
     * Time in milliseconds of the last completed load; while it is still 0 the refresh loop exits
     * at once.
     */
    public long lastLoadTime;

    public static OverbalanceBuyRecordFragment newInstance(int type) {
        OverbalanceBuyRecordFragment fragment = new OverbalanceBuyRecordFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type", 0);
        }
    }

    @Override
    public ListLoader<GoodsInfo> createPresenter() {
        // Type 0 gets a separate loader code only when AppConfig.marketMode is 1; every other
        // combination uses the second code. Because this reads type, parseArguments must have run
        // before it, or type is still 0.
        if (AppConfig.marketMode == 1 && type == 0) {
            return new ListLoader<GoodsInfo>(this, GoodsInfo.class, 19104, false);
        }
        return new ListLoader<GoodsInfo>(this, GoodsInfo.class, 12116, false);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        fleaMarketAdapter = new FleaMarketRecordListAdapter(type);
        return fleaMarketAdapter;
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new FleaRecordHeaderAdapter(this);
    }

    @Override
    public void onItemClick(int position, GoodsInfo item) {

    }

    public Handler handler = new Handler(new Handler.Callback() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 12300) {
                if (fleaMarketAdapter == null) {
                    return false;
                }
                if (!ActivityUtils.isActivityAlive(OverbalanceBuyRecordFragment.this)) {
                    return false;
                }
                // The loop ends on an empty list, or when the last load is missing or older than
                // 10 * 60 * 1000 = 600000 ms; a load 11 minutes ago gives 660000 ms and stops the
                // redraws.
                if (fleaMarketAdapter.getDataList() == null
                        || fleaMarketAdapter.getDataList().size() == 0
                        || lastLoadTime <= 0 ||
                        (System.currentTimeMillis() - lastLoadTime) > 10 * 60 * 1000) {
                    return false;
                }
                fleaMarketAdapter.notifyDataSetChanged();
                // 仍有状态为 2 的记录时，一秒后再次刷新
                for (GoodsInfo temp : fleaMarketAdapter.getDataList()) {
                    if (temp.getStatus() == 2) {
                        handler.sendEmptyMessageDelayed(12300, 1000);
                        return false;
                    }
                }
            }
            return false;
        }
    });

    @Override
    public void onLoadMoreSuccess(PageResult<GoodsInfo> pageResult, boolean isRefresh) {
        super.onLoadMoreSuccess(pageResult, isRefresh);
        if (pageResult != null && pageResult.getList() != null && pageResult.getList().size() > 0) {
            headerView.setVisibility(View.VISIBLE);
            // Clearing pending messages first keeps a single loop alive; without it, each load
            // would add another chain redrawing every second.
            handler.removeMessages(12300);
            handler.sendEmptyMessageDelayed(12300, 1000);
        }
    }

    @Override
    public void onRefreshSuccess(PageResult<GoodsInfo> pageResult, boolean isRefresh) {
        super.onRefreshSuccess(pageResult, isRefresh);
        if (pageResult != null && pageResult.getList() != null && pageResult.getList().size() > 0) {
            headerView.setVisibility(View.VISIBLE);
            handler.removeMessages(12300);
            handler.sendEmptyMessageDelayed(12300, 1000);
        }
    }

    @Override
    public void onLoadComplete(boolean isRefresh, boolean isEmpty) {
        super.onLoadComplete(isRefresh, isEmpty);
        // Sets the start of the ten-minute window that the handler checks.
        lastLoadTime = System.currentTimeMillis();
    }

    public static class FleaRecordHeaderAdapter extends BaseHeaderListAdapter<GoodsInfo> {

        /**
         * Soft reference, so the adapter does not keep the fragment strongly reachable; when it
         * has been cleared, the base header is used.
         */
        public final SoftReference<OverbalanceBuyRecordFragment> fragmentRef;

        public FleaRecordHeaderAdapter(OverbalanceBuyRecordFragment fragment) {
            // Reads recyclerView and mListHelper from the fragment at construction, so both must
            // already be set when createListViewAdapter is called.
            super(fragment.recyclerView, fragment.mListHelper);
            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createHeaderView() {
            OverbalanceBuyRecordFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createHeaderView();
            }
            // Without an activity there is no context to inflate from, so the base header is
            // returned and headerView is left unchanged.
            if (fragment.getActivity() == null) {
                return super.createHeaderView();
            }
            fragment.headerView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.app_view_header_flea_record,
                    fragment.recyclerView, false);
            // Stays hidden until onRefreshSuccess or onLoadMoreSuccess sees a non-empty page.
            fragment.headerView.setVisibility(View.GONE);
            return fragment.headerView;
        }
    }
}
