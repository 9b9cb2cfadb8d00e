/*
 * Shows points details as swipeable tabs: an income list and an expense list always, plus a
 * withdrawal page only when AppConfig.withdrawSwitch is 1. onCreate reads the starting tab from
 * the intent, then setupViewPager builds the titles and fragments in matching order, links the
 * pager and the indicator so each follows the other, and finally jumps to that tab. Tab clicks go
 * through selectTab, which moves the pager, and the pager's selection callback then moves the
 * indicator, so both stay in step.
 */
package com.brivivia.android.ui.activity;

import config.AppConfig;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.IntegralIncomeOrExpendListFragment;
import com.brivivia.android.ui.fragment.WithdrawCashesFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细：收入+支出+提现（开关控制）
 */
public class IntegralDetailActivity extends BaseTitleActivity {

    @BindView(R.id.view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * Index of the tab being shown; it starts from the key_tab_index extra and selectTab updates
     * it.
     */
    public int currentTab = 0;

    // 收入+支出+提现（开关控制）
    public int[] tabCounts = {0, 0, 0};

    public String[] tabTitles;

    public ArrayList<Fragment> fragments = new ArrayList<>();

    public MainFragmentPagerAdapter pagerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentTab = getIntent().getIntExtra("key_tab_index", 0);

        setPageTitle("积分明细");

        // 初始化ViewPager
        setupViewPager();
    }

    public final void setupViewPager() {
        List<String> tabTitleList = new ArrayList<>();

        tabTitleList.add("收入");
        // Arguments 0 and 1 choose the income and expense lists. The fragments must be added in
        // the same order as tabTitleList, so that title i labels page i.
        fragments.add(IntegralIncomeOrExpendListFragment.newInstance(0));

        tabTitleList.add("支出");
        fragments.add(IntegralIncomeOrExpendListFragment.newInstance(1));

        if (AppConfig.withdrawSwitch == 1) {
            tabTitleList.add("提现");
            fragments.add(WithdrawCashesFragment.newInstance());
        }

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps every page alive, since there are at most three tabs, so switching
        // tabs does not rebuild the lists.
        mViewPager.setOffscreenPageLimit(2);

        tabTitles = new String[tabTitleList.size()];
        tabTitleList.toArray(tabTitles);
        // tabCounts always holds three zeros, even when only two titles exist.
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

        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(
                new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
                    @Override
                    public void onIndicatorItemClick(int index) {
                        selectTab(index);
                    }
                });

        // If the extra asks for index 2 but the withdrawal tab is off, ViewPager clamps to the
        // last page while currentTab still holds 2.
        selectTab(currentTab);
    }

    public final void selectTab(int tabIndex) {
        mViewPager.setCurrentItem(tabIndex);
        currentTab = tabIndex;
    }
}
