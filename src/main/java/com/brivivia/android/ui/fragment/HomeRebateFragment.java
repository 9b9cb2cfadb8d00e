/*
 * Shows two pages, a rebate application list and a rebate guide, in a ViewPager under a tab
 * indicator, and keeps the two in step in both directions. Swipes move the indicator, and
 * indicator taps move the pager through selectTab. When the fragment becomes visible to the user,
 * it copies any pending pay time from AppRebateListFragment's static field into SdkSettings and
 * clears it. It then offers a login dialog if no user session exists, and records a tab-open
 * event.
 */
package com.brivivia.android.ui.fragment;

import dialog.CommonDialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.fragment.RebateFaqFragment;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.main.AppRouter;

import app.sdk.util.SdkSettings;

import tracker.ActionTracker;

import base.BasePresenter;

import account.UserSession;

import lifecycle.ActivityStack;

import java.util.ArrayList;

public class HomeRebateFragment extends BaseMvpFragment {

    public final String tag = "HomeRebateFragment";

    public ViewPager viewPager;
    public SimpleViewPagerIndicator indicator;

    public AppRebateListFragment rebateListFragment;

    public MainFragmentPagerAdapter pagerAdapter;

    /**
     * Index of the page to show; initViews selects it again, so a recreated view on the same
     * instance opens on this index rather than always on page 0.
     */
    public int currentTab = 0;
    /**
     * Titles and badge counts pair by index with the pages added in initViews, so all three must
     * keep the same order and length of two.
     */
    public String[] tabTitles = new String[]{"返利申请", "返利指南"};
    public int[] tabBadges = new int[]{0, 0};

    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this fragment.
        return null;
    }

    public final void initViews(View mView) {
        indicator = (SimpleViewPagerIndicator) mView.findViewById(R.id.ppx_simple_view_pager_indicator);
        viewPager = (ViewPager) mView.findViewById(R.id.ppx_view_pager);
        rebateListFragment = AppRebateListFragment.newInstance();
        // Cleared first because the list is an instance field; without this a second onViewCreated
        // on the same instance would append two more pages.
        fragments.clear();
        fragments.add(rebateListFragment);
        fragments.add(RebateFaqFragment.newInstance());
        pagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 1 keeps the other page alive while either is shown.
        viewPager.setOffscreenPageLimit(1);
        indicator.setTitlesAndCounts(tabTitles, tabBadges);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The fractional offset lets the indicator follow the finger during a swipe
                // instead of jumping on release.
                indicator.updateScroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onIndicatorItemClick(int index) {
                // Taps go through selectTab so currentTab is updated along with the pager.
                selectTab(index);
            }
        });
        selectTab(currentTab);
    }

    public final void selectTab(int index) {
        viewPager.setCurrentItem(index);
        currentTab = index;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The pending pay time is consumed once: it is stored as a string and then nulled, so
            // later visibility changes do not write it again.
            if (AppRebateListFragment.pendingPayTime != null) {
                SdkSettings.getInstance().setRebateListLastPayTime(String.valueOf(AppRebateListFragment.pendingPayTime));
                AppRebateListFragment.pendingPayTime = null;
            }
            //显示登录窗口
            if (!UserSession.isLogin()) {
                // The dialog is built on the activity at the top of ActivityStack rather than on
                // this fragment's activity.
                CommonDialog dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(),
                        "登录后才可查看可申请的返利，是否登录？");
                dialog.setCancel("关闭", null);
                dialog.setConfirm("立即登录", new Runnable() {
                    @Override
                    public void run() {
                        AppRouter.openLogin();
                    }
                });
                dialog.show();
            }
            // Recorded on every visible transition, whether or not the user is logged in.
            ActionTracker.track("OPEN_TAB_REBATE_APPLY");
        }
    }


    public static HomeRebateFragment newInstance() {
        return new HomeRebateFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_tab_and_fragment;
    }
}
