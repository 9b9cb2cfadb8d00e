/*
 * Lists the user's reports through a ListLoader for ReportInfo built with the constant 10619 and a
 * false flag, rendered by MyReportListAdapter; tapping an item does nothing.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.ReportInfo;
import com.brivivia.android.ui.adapter.MyReportListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import list.ListLoader;

/**
 * 我的举报列表页面
 */

public class MyReportActivity extends BaseListActivity<ListLoader<ReportInfo>, ReportInfo> {
    @Nullable
    @Override
    public BaseRecyclerAdapter<ReportInfo, ?> createAdapter() {
        return new MyReportListAdapter();
    }

    @Override
    public ListLoader<ReportInfo> createPresenter() {
        return new ListLoader<>(this, ReportInfo.class, 10619, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("我的举报");
    }

    @Override
    public void onItemClick(int position, ReportInfo data) {

    }
}
