/*
 * Shows the new-game section as three swipeable tabs, each a fragment created with its tab title
 * and this page's name. onCreate builds the fragments and pager, links the ViewPager and the
 * GameHubViewPagerIndicator in both directions, and opens the tab given by the "key_tab_index"
 * extra. selectedTab follows both swipes and taps, and getPageSource reports the current tab's
 * title. onPageExit sends a duration event for a fixed entrance.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.NewGameFirstFragment;
import com.brivivia.android.ui.fragment.NewGameOneWeekListFragment;
import com.brivivia.android.ui.fragment.SubscribeListFragment;
import com.brivivia.android.ui.widget.GameHubViewPagerIndicator;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import stats.EventTracker;

import base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class NewGameActivity extends BaseTitleActivity {

    /**
     * Index into tabTitles. It is read from the "key_tab_index" extra and then changed by
     * setCurrentTab and whenever the pager selects a page.
     */
    public int selectedTab = 0;
    public String[] tabTitles = {
            "新游排行榜",
            "新游首发",
            "新游预约"
    };
    public int[] tabBadgeCounts = {0, 0, 0};

    public ArrayList<Fragment> fragments = new ArrayList<>();
    public MainFragmentPagerAdapter pagerAdapter;

    @BindView(R.id.view_pager_indicator)
    public GameHubViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @Override
    public String getPageSource() {
        // Reports the title of the current tab, for example "新游首发" when selectedTab is 1. An index
        // past the last title falls back to the base source.
        if(selectedTab < tabTitles.length) {
            return tabTitles[selectedTab];
        }
        return super.getPageSource();
    }

    @Override
    public void onPageExit() {
        super.onPageExit();
        // The entrance id and name are fixed strings, so every exit reports the same entrance.
        // Only pageDuration from the base class changes between events.
        HashMap<String,String> params =new HashMap<>();
        params.put("entranceID","12");
        params.put("entranceName","新游首发");
        params.put("duration",String.valueOf(pageDuration));
        EventTracker.track("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE",params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_newgame_tabpageindicator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("新游");

        selectedTab = getIntent().getIntExtra("key_tab_index", 0);

        // Each fragment gets the title at its own index, so the add order has to match tabTitles.
        fragments.add(NewGameOneWeekListFragment.newInstance(tabTitles[0], getPageName()));
        fragments.add(NewGameFirstFragment.newInstance(tabTitles[1], getPageName()));
        fragments.add(SubscribeListFragment.newInstance(tabTitles[2], getPageName()));

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 on each side keeps all three fragments alive while the
        // user swipes.
        mViewPager.setOffscreenPageLimit(2);

        mSimpleViewPagerIndicator.setTabs(tabTitles, tabBadgeCounts, false);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mSimpleViewPagerIndicator.updateOffset(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update selectedTab here as well, so getPageSource stays correct even when
                // the pager moves without an indicator tap.
                selectedTab = position;
                mSimpleViewPagerIndicator.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new GameHubViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onIndicatorItemClick(int position) {
                setCurrentTab(position);
            }
        });
        // Runs after the adapter and listeners are set, so the pager can move straight to the tab
        // given by the extra.
        setCurrentTab(selectedTab);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so this screen has no presenter of its own.
        return null;
    }

    /**
     * Setting the field directly as well keeps selectedTab right when the pager is already on that
     * position. In that case setCurrentItem does not fire onPageSelected.
     */
    public final void setCurrentTab(int position) {
        mViewPager.setCurrentItem(position);
        selectedTab = position;
    }
}
