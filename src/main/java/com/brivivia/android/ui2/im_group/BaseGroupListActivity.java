package com.brivivia.android.ui2.im_group;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

import paging.PageResult;

/**
 * 群聊列表页面基类：内容自带标题栏时替换基类标题栏，每页数据到达时回调
 */
public abstract class BaseGroupListActivity<P extends BaseListPresenter<?, T>, T> extends BaseListActivity<P, T> {

    /** A content with its own bar (id title_bar) shows the title and back button there instead. */
    @Override
    public void initView() {
        super.initView();
        View ownBar = findViewById(R.id.title_bar);
        if (ownBar != null) {
            titleBar.setVisibility(View.GONE);
            titleView = ownBar.findViewById(R.id.tv_title);
            titleView.setText(getTitle());
            ownBar.findViewById(R.id.iv_back).setOnClickListener(v -> onTitleBackClick());
        }
    }

    /** Every page that arrives, first or next; noMoreData: it is the last one. */
    public void onDataLoaded(PageResult<T> result, boolean noMoreData) {
    }

    @Override
    public void onRefreshSuccess(PageResult<T> result, boolean hasMore) {
        super.onRefreshSuccess(result, hasMore);
        onDataLoaded(result, !hasMore);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<T> result, boolean hasMore) {
        super.onLoadMoreSuccess(result, hasMore);
        onDataLoaded(result, !hasMore);
    }
}
