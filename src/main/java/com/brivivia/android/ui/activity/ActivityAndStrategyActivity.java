/*
 * Shows a tabbed pager of promotions and strategy guides, or only the promotions tab when
 * ApkUtils.isStrategyHidden() is true. The title indicator and the ViewPager follow each other.
 * Indicator taps move the pager, and pager swipes and scrolls update the indicator. A gift icon in
 * the title bar carries red dot 9. The activity listens to RedDotManager from onCreate until
 * onPageExit, which also reports the time spent on the page.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.main.AppRouter;
import app.main.RedDotManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.Mock3Fragment;
import com.brivivia.android.ui.fragment.MockStrategyListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import stats.EventTracker;

import util.ApkUtils;

import base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Des: 游戏活动 + 游戏攻略
 */
public class ActivityAndStrategyActivity extends BaseTitleActivity implements RedDotManager.RedDotListener {

    @BindView(R.id.layout_gift)
    public View mLayoutGift;
    @BindView(R.id.iv_title_gift)
    public ImageView mIvTitleGift;
    @BindView(R.id.view_title_gift_red_dot)
    public View mViewTitleGiftRedDot;
    @BindView(R.id.view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    /**
     * Titles and badge counts pair by index. The simple arrays are used in one-tab mode, and each
     * set's length has to match the number of fragments setupTabs adds.
     */
    public String[] titles = {"优惠活动", "游戏攻略"};
    public int[] tabBadges = {0, 0};
    public String[] simpleTitles = {"优惠活动"};
    public int[] simpleTabBadges = {0};
    /**
     * Filled only by setupTabs, which appends, so running it twice would double the pages.
     */
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public MainFragmentPagerAdapter pagerAdapter;

    /**
     * Starts from the INTENT_KEY_TABINDEX extra, defaulting to 0. Afterwards it changes only
     * through selectTab, so a swipe moves the pager without updating this field.
     */
    public int currentTab = 0;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onPageExit() {
        super.onPageExit();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("entranceID", "14");
        map.put("entranceName", "活动攻略");
        // pageDuration comes from the base class and is sent as a string together with the
        // entrance id and name.
        map.put("duration", String.valueOf(pageDuration));
        EventTracker.track("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", map);

        // Pairs with addListener in onCreate, so red-dot changes stop reaching this page once it
        // is exited.
        RedDotManager.getInstance().removeListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentTab = getIntent().getIntExtra("INTENT_KEY_TABINDEX", 0);
        setPageTitle("活动攻略");

        mLayoutGift.setVisibility(View.VISIBLE);

        // 初始化页面
        setupTabs();

        RedDotManager.getInstance().addListener(this);
        // Sets the dot from the current state right away instead of waiting for the first change
        // callback.
        refreshGiftRedDot();
    }

    public final void setupTabs() {
        if (ApkUtils.isStrategyHidden()) {
            // 显示一个tab
            mSimpleViewPagerIndicator.setTitlesAndCounts(simpleTitles, simpleTabBadges);
            fragments.add(new Mock3Fragment());
        } else {
            // 其它 显示两个tab
            mSimpleViewPagerIndicator.setTitlesAndCounts(titles, tabBadges);
            fragments.add(new Mock3Fragment());
            fragments.add(MockStrategyListFragment.newInstance());
        }

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        mViewPager.setAdapter(pagerAdapter);
        // Keeps one page alive on each side of the current one, so in two-tab mode both fragments
        // stay created.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passing the fractional offset lets the indicator follow a drag part-way between
                // tabs, e.g. 0.5 at the midpoint from tab 0 to tab 1.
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
                // Moves the pager, and the pager's onPageSelected then highlights the indicator
                // tab.
                selectTab(position);
            }
        });

        // Applied after the adapter is set, because setCurrentItem has no pages to move to before
        // that.
        selectTab(currentTab);
    }

    public final void selectTab(int position) {
        mViewPager.setCurrentItem(position);
        currentTab = position;
    }

    @OnClick(R.id.iv_title_gift)
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_gift) {
            // The dot is hidden at once on tap, and the manager is then cleared so other listeners
            // update as well.
            mViewTitleGiftRedDot.setVisibility(View.GONE);
            AppRouter.openGiftCenter();
            RedDotManager.getInstance().clearRedDot(9);
        }
    }

    @Override
    public void onRedDotChanged() {
        refreshGiftRedDot();
    }

    public final void refreshGiftRedDot() {
        // Guards calls that may come from the red-dot listener when the view is not bound.
        if (mViewTitleGiftRedDot != null) {
            mViewTitleGiftRedDot.setVisibility(RedDotManager.getInstance().shouldShowRedDot(9) ? View.VISIBLE : View.GONE);
        }
    }

}
