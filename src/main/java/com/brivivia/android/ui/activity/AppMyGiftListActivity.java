/*
 * Lists the user's gift packs through BaseListActivity: a ListLoader fetches AppInfo items and
 * AppGiftListAdapter renders them, and tapping an item does nothing.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.ui.adapter.AppGiftListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import list.ListLoader;

public class AppMyGiftListActivity extends BaseListActivity<ListLoader<AppInfo>, AppInfo> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("我的礼包");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new AppGiftListAdapter();
    }

    @Override
    public ListLoader<AppInfo> createPresenter() {
        // The loader receives this view, AppInfo as the item type, the request code 10503 and
        // false, passed as they stand.
        return new ListLoader<>(this, AppInfo.class, 10503, false);
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {

    }
}
