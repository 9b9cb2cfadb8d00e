/*
 * Shows the user's coupons in three tabs, each an AppCouponFragment created with tab index 0, 1 or
 * 2, with a SimpleViewPagerIndicator kept in step with the ViewPager. onCreate sets the title and
 * a title icon that opens an instruction dialog, then calls initView. initView finds the views,
 * builds the fragments and adapter, and wires both directions: pager scrolls and selections move
 * the indicator, and indicator clicks go through selectPage. currentPage holds the page last
 * chosen through selectPage.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.AppCouponFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import dialog.InstructionDialog;
import base.BasePresenter;

import java.util.ArrayList;

public class AppCouponActivity extends BaseTitleActivity {

    public SimpleViewPagerIndicator indicator;
    public ViewPager viewPager;

    public MainFragmentPagerAdapter pagerAdapter;
    public int currentPage = 0;
    /**
     * Labels for tabs 0, 1 and 2, in the same order as the indexes passed to createFragment in
     * initView.
     */
    public String[] tabTitles = {"未使用", "已使用", "已过期"};
    /**
     * All counts start at zero and are handed to the indicator once in initView.
     */
    public int[] tabCounts = {0, 0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ppx_activity_tab_and_fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("代金券");

        addTitleAction(R.id.iv_title_coupon_intro, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstructionDialog dialog = new InstructionDialog(AppCouponActivity.this);
                dialog.setMessage(getString(R.string.ppx_instructions));
                dialog.show();
            }
        });

        initView();
    }

    public final void initView() {
        indicator = (SimpleViewPagerIndicator) findViewById(R.id.ppx_simple_view_pager_indicator);
        viewPager = (ViewPager) findViewById(R.id.ppx_view_pager);

        fragments.add(createFragment(0));
        fragments.add(createFragment(1));
        fragments.add(createFragment(2));

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With three fragments the limit is 2, so every tab stays alive beside the current one
        // instead of being destroyed and rebuilt when the user swipes across.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);

        indicator.setTitlesAndCounts(tabTitles, tabCounts);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The position plus the offset lets the indicator follow the finger; halfway from
                // tab 0 to tab 1 arrives as (0, 0.5).
                indicator.updateScroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Runs when a page becomes current, whether by swipe or by setCurrentItem, and
                // marks that tab in the indicator.
                indicator.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        indicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onIndicatorItemClick(int position) {
                selectPage(position);
            }
        });

        // Opens page currentPage, which is 0 on first creation, through selectPage so the pager
        // and the field agree.
        selectPage(currentPage);
    }

    public final void selectPage(int position) {
        viewPager.setCurrentItem(position);
        currentPage = position;
    }

    public Fragment createFragment(int index) {
        // Each fragment gets its tab index plus this activity's page source and page-from values.
        return AppCouponFragment.newInstance(index, getPageSource(), getPageFrom());
    }
}
