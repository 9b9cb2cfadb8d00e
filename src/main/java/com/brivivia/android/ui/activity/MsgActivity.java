/*
 * Message center with two pager tabs, system messages and review interactions, where the second
 * tab carries a badge fed by RedDotManager. onCreate builds the pager and indicator and keeps the
 * indicator in step with paging. It also registers as a RedDotManager listener until onDestroy.
 * onRedDotChanged refreshes the badge through updateRedDot, and showing the second tab, by swipe
 * or through selectTab, clears red dot 21.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.CommentMsgFragment;
import com.brivivia.android.ui.fragment.MsgFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.main.AppRouter;
import app.main.RedDotManager;

import tracker.ActionTracker;

import base.BasePresenter;

import java.util.ArrayList;

/**
 * 消息中心
 */

public class MsgActivity extends BaseTitleActivity implements RedDotManager.RedDotListener {

    @BindView(R.id.view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    public int currentTab = 0;
    public String[] tabTitles = new String[]{"系统消息", "评价互动"};
    public int[] tabBadgeCounts = new int[]{0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public MainFragmentPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionTracker.track("OPEN_TAB_MSG");
        setPageTitle("我的消息");
        // 客服按钮点击
        addTitleAction(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens customer service, passing this page's source.
                AppRouter.openCustomerService(getPageSource());
            }
        });
        // The starting tab comes from the intent and defaults to 0; selectTab applies it after the
        // listeners are attached.
        currentTab = getIntent().getIntExtra("key_tab_index", 0);
        // 初始化 Fragment
        fragments.add(MsgFragment.newInstance());
        fragments.add(CommentMsgFragment.newInstance());
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(1);
        // 初始化 SimpleViewPagerIndicator
        mSimpleViewPagerIndicator.setHasRedNumBackground(true);
        // Both badge counts start at 0; updateRedDot later replaces the second one.
        mSimpleViewPagerIndicator.setTitlesAndCounts(tabTitles, tabBadgeCounts);
        // 事件监听
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float offset, int offsetPixel) {
                mSimpleViewPagerIndicator.updateScroll(position, offset);
            }

            public void onPageSelected(int position) {
                mSimpleViewPagerIndicator.setCurrentTab(position);
                // Viewing the review tab clears red dot 21, the same key updateRedDot reads for
                // that tab's badge.
                if (position == 1) {
                    RedDotManager.getInstance().clearRedDot(21);
                }
            }
        });
        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onIndicatorItemClick(int index) {
                selectTab(index);
            }
        });
        selectTab(currentTab);

        // Registered after the indicator is set up, then refreshed once right away so the badge
        // shows the current count without waiting for a change.
        RedDotManager.getInstance().addListener(this);
        updateRedDot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the shared RedDotManager instance so it stops calling back into a
        // destroyed activity.
        RedDotManager.getInstance().removeListener(this);
    }

    public final void selectTab(int index) {
        mViewPager.setCurrentItem(index);
        currentTab = index;
        // Also clears here, so choosing tab 1 by index does not depend on the pager's page
        // callback.
        if (index == 1) {
            RedDotManager.getInstance().clearRedDot(21);
        }
    }

    @Override
    public void onRedDotChanged() {
        updateRedDot();
    }

    public void updateRedDot() {
        int red_count = RedDotManager.getInstance().getRedDotCount(21);
        if (mSimpleViewPagerIndicator != null) {
            // Any count of 0 or below is shown as 0, so a count of -1 leaves the badge at 0.
            if (red_count > 0) {
                mSimpleViewPagerIndicator.setBadgeCount(1, red_count);
            } else {
                mSimpleViewPagerIndicator.setBadgeCount(1,0);
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter, so the base class receives null.
        return null;
    }
}
