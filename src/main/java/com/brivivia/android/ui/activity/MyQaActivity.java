/*
 * Shows a user's answers and questions in two pager tabs, opening on the tab index from the
 * intent, which defaults to 1, the questions tab. When the intent carries a user id other than the
 * logged-in one, the title and tab labels use third-person wording; otherwise they read as the
 * current user's own. The indicator follows paging, and taps on it move the pager through
 * selectTab. getQaUserId returns the intent's user id.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.MyAnswerFragment;
import com.brivivia.android.ui.fragment.MyQuestionFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import base.BasePresenter;

import account.UserSession;

import java.util.ArrayList;

public class MyQaActivity extends BaseTitleActivity {
    @BindView(R.id.view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    /**
     * Defaults to 1 so the questions tab, the second fragment, shows unless the intent says
     * otherwise.
     */
    public int currentTab = 1;
    public String[] tabTitles;
    public String userId;
    public int[] tabBadgeCounts = new int[]{0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public MainFragmentPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentTab = getIntent().getIntExtra("KEY_TAB_INDEX", 1);
        userId = getIntent().getStringExtra("KEY_USER_ID");
        // An empty or missing id, or one equal to the session id, is treated as the current user.
        if (!TextUtils.isEmpty(userId) && !TextUtils.equals(userId, UserSession.getUserId())) {
            setPageTitle("他的问答");
            tabTitles = new String[]{"他的回答", "他的提问"};
        } else {
            setPageTitle("我的问答");
            tabTitles = new String[]{"我的回答", "我的提问"};
        }

        // The fragment order must match tabTitles: index 0 holds answers and index 1 holds
        // questions.
        fragments.add(MyAnswerFragment.newInstance());
        fragments.add(MyQuestionFragment.newInstance());
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(1);
        mSimpleViewPagerIndicator.setTitlesAndCounts(tabTitles, tabBadgeCounts);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float offset, int offsetPixel) {
                mSimpleViewPagerIndicator.updateScroll(position, offset);
            }

            public void onPageSelected(int position) {
                mSimpleViewPagerIndicator.setCurrentTab(position);
            }
        });
        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onIndicatorItemClick(int index) {
                selectTab(index);
            }
        });
        // Applied after the listener is attached so the indicator follows the initial page.
        selectTab(currentTab);
    }

    public String getQaUserId() {
        // Null when the intent carried no id, which onCreate treats as the current user.
        return userId;
    }

    public final void selectTab(int index) {
        mViewPager.setCurrentItem(index);
        currentTab = index;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
