/*
 * Lists goods recently sold in the trade market, drawn by MarketListAdapter, and opens a goods
 * detail when one is tapped.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import app.api.GoodsTradeService;
import app.main.AppRouter;
import list.ListLoader;

/**
 * 交易动态：交易市场最近售出的角色
 */
public class TradeSuccessActivity extends BaseListActivity<ListLoader<GoodsInfo>, GoodsInfo> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("交易动态");
    }

    @Override
    public ListLoader<GoodsInfo> createPresenter() {
        // Rows come from the GoodsTradeService.CMD_SOLD_GOODS request, parsed into GoodsInfo; no
        // extra parameters are added.
        return new ListLoader<>(this, GoodsInfo.class, GoodsTradeService.CMD_SOLD_GOODS, false);
    }

    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        return new MarketListAdapter();
    }

    @Override
    public void onItemClick(int position, GoodsInfo item) {
        // Only the goods id and this page's source are handed to the router.
        AppRouter.openGoodsDetail(item.getGoodsId(), getPageSource());
    }
}
