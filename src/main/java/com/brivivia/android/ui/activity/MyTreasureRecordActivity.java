/*
 * Shows the user's treasure-draw records as four swipeable tabs, each a MyTreasureRecordFragment
 * built for one SeizeTreasureListPresenter status. onCreate sets the title and calls initTabs.
 * initTabs builds the fragments and the pager adapter, links the ViewPager and the
 * SimpleViewPagerIndicator in both directions, and opens the tab named by the "key_tab_index"
 * extra. Swipes move the indicator through the page-change listener, and indicator taps move the
 * pager through setCurrentTab.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.MyTreasureRecordFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.presenter.SeizeTreasureListPresenter;

import base.BasePresenter;

import java.util.ArrayList;

/**
 * 我的夺宝Activity
 */

public class MyTreasureRecordActivity extends BaseTitleActivity {

    /**
     * Tab to show. It starts from the "key_tab_index" extra and is rewritten only by
     * setCurrentTab; swipes update the indicator but not this field.
     */
    public int selectedTab = 0;

    /**
     * Titles and counts are handed to the indicator as parallel arrays, so index i in both must
     * describe the fragment at pager position i.
     */
    public String[] tabTitles = {"全部", "进行中", "已中奖", "未中奖"};
    public int[] tabCounts = {0, 0, 0, 0};

    public ArrayList<Fragment> fragments = new ArrayList<>();
    public MainFragmentPagerAdapter pagerAdapter;

    @BindView(R.id.view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("我的夺宝");

        initTabs();
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so this screen has no presenter of its own.
        return null;
    }


    /**
     * Relies on mViewPager and mSimpleViewPagerIndicator being bound already, because onCreate
     * calls it right after super.onCreate.
     */
    public final void initTabs() {
        selectedTab = getIntent().getIntExtra("key_tab_index", 0);
        // The order of adds is the pager order, so it must stay in step with tabTitles: position 0
        // is "全部", then "进行中", "已中奖", "未中奖".
        fragments.add(MyTreasureRecordFragment.newInstance(SeizeTreasureListPresenter.STATUS_DEFAULT));
        fragments.add(MyTreasureRecordFragment.newInstance(SeizeTreasureListPresenter.STATUS_ONGOING));
        fragments.add(MyTreasureRecordFragment.newInstance(SeizeTreasureListPresenter.STATUS_FINISHED));
        fragments.add(MyTreasureRecordFragment.newInstance(SeizeTreasureListPresenter.STATUS_PENDING));

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        // With four pages, a limit of 3 on each side means every page is always in range, so no
        // tab fragment is destroyed while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);
        mSimpleViewPagerIndicator.setTitlesAndCounts(tabTitles, tabCounts);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mSimpleViewPagerIndicator.updateScroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mSimpleViewPagerIndicator.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onIndicatorItemClick(int position) {
                setCurrentTab(position);
            }
        });

        // Runs last so that the adapter and both listeners are already in place when the pager
        // jumps to the requested start tab.
        setCurrentTab(selectedTab);
    }

    public final void setCurrentTab(int position) {
        mViewPager.setCurrentItem(position);
        selectedTab = position;
    }
}
