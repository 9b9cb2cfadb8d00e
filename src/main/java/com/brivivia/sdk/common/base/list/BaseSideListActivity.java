package com.brivivia.sdk.common.base.list;

import android.view.View;

import com.brivivia.android.R;

/**
 * SDK 页面的列表 Activity 基类
 */
public abstract class BaseSideListActivity<P extends BaseListPresenter<?, T>, T> extends BaseListActivity<P, T> {

    /** The container of the page's content, under the title bar. */
    public View rootLayout;

    @Override
    public void initView() {
        super.initView();
        rootLayout = findViewById(R.id.base_title_content);
    }
}
