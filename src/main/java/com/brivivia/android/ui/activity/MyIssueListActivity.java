/*
 * Lists issue-handling results through a ListLoader built for IssueResultInfo with the constant
 * 16104 and a false flag, rendered by MyIssueListAdapter under the results-query title; tapping an
 * item does nothing.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.IssueResultInfo;
import com.brivivia.android.ui.adapter.MyIssueListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import list.ListLoader;

/**
 * 我的问题处理结果列表页面
 */

public class MyIssueListActivity extends BaseListActivity<ListLoader<IssueResultInfo>, IssueResultInfo> {
    @Nullable
    @Override
    public BaseRecyclerAdapter<IssueResultInfo, ?> createAdapter() {
        return new MyIssueListAdapter();
    }

    @Override
    public ListLoader<IssueResultInfo> createPresenter() {
        return new ListLoader<>(this, IssueResultInfo.class, 16104, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("查询处理结果");
    }

    @Override
    public void onItemClick(int position, IssueResultInfo data) {

    }
}
