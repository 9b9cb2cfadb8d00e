/*
 * Shows the trade market's sale records and purchase records as the two pages of a ViewPager, each
 * opened by tapping its title text.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.OverbalanceBuyRecordFragment;
import com.brivivia.android.ui.fragment.TradeHistoryFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

import base.BasePresenter;

/**
 * 交易市场的交易记录：我的出售、我的购买两个标签
 */
public class TradeRecordActivity extends BaseTitleActivity<BasePresenter<?>> {

    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_trade_record;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("交易记录");
        // List order fixes the page index: 0 is the sale history, 1 the purchase records, matching
        // the order of the titles array below.
        List<Fragment> tabs = Arrays.asList(TradeHistoryFragment.newInstance(0, "我的出售", getPageName()),
                OverbalanceBuyRecordFragment.newInstance(0));
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), tabs));
        TextView[] titles = {findViewById(R.id.tv_tab_sale), findViewById(R.id.tv_tab_buy)};
        for (int i = 0; i < titles.length; i++) {
            // The loop variable changes, so each listener captures its own copy; tapping the
            // second title calls setCurrentItem(1).
            int index = i;
            titles[i].setOnClickListener(v -> viewPager.setCurrentItem(index));
        }
    }
}
