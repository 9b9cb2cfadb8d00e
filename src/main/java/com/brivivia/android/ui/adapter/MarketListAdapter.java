/*
 * A flea-market goods list, built by passing 1 to FleaMarketListAdapter.
 */
package com.brivivia.android.ui.adapter;

/**
 * 交易市场商品列表
 */
public class MarketListAdapter extends FleaMarketListAdapter {

    public MarketListAdapter() {
        super(1);
    }
}
