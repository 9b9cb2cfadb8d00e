/*
 * Shows two pages of the same alternate-account fragment in a ViewPager under a tab indicator:
 * page 0 is built with type 1 and page 1 with type 2. Both pages receive the sub-tab value read
 * from the launching intent. The starting page is also read from the intent. Swipes and indicator
 * taps are kept in sync with each other. Activity results are passed on to the second page's
 * fragment while it is showing. The title text button opens a rule dialog when rule text is
 * configured.
 */
package com.brivivia.android.ui.activity;

import config.AppConfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.RecycleOrRedemptionAltAccountFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import base.BasePresenter;

import java.util.ArrayList;

import dialog.RuleTipsDialog;

/**
 * <pre>
 *     desc   : APP回收小号页
 * </pre>
 */
public class RecycleAltAccountActivity extends BaseTitleActivity {

    @BindView(R.id.view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @BindView(R.id.tv_title_question)
    public TextView mTvTitleQuestion;
    // 选中的大项
    public int selectedTab = 0;
    // 选中的小项
    public int from = 1;

    /**
     * Titles and counts go to the indicator together; index 0 must match the recycle page and
     * index 1 the redemption page, in the order the fragments are added.
     */
    public String[] tabTitles = new String[]{"回收小号", "赎回小号"};
    public int[] tabCounts = new int[]{0, 0};

    // 适配器
    public MainFragmentPagerAdapter pagerAdapter;
    // 数据源
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Kept as a field so onActivityResult can reach the redemption page directly.
     */
    public RecycleOrRedemptionAltAccountFragment redemptionFragment;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_recycle_alt_account;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only while page index 1 is on screen; a result arriving while page
        // 0 shows stays with the activity.
        if (mViewPager.getCurrentItem() == 1 && redemptionFragment != null) {
            redemptionFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extra the default 0 opens the recycle page; the sub index defaults to 1 and is
        // later passed as the second argument of newInstance for both pages.
        this.selectedTab = getIntent().getIntExtra("INTENT_KEY_TABINDEX", 0);
        from = getIntent().getIntExtra("INTENT_KEY_SUB_TABINDEX", 1);
        setPageTitle("小号回收");
        setupViews();
    }

    public final void setupViews() {

        // The button's clicks are routed to onViewClick, which reacts only to the tv_title_text
        // id.
        setTitleTextButton(R.id.tv_title_text, "规则", this::onViewClick);
        // The question view is hidden when no rule text is configured.
        mTvTitleQuestion.setVisibility(TextUtils.isEmpty(AppConfig.recycleRuleText) ? View.GONE : View.VISIBLE);
        mTvTitleQuestion.setTextColor(getResources().getColor(R.color.ppx_text_title));
        // 回收小号
        fragments.add(RecycleOrRedemptionAltAccountFragment.newInstance(1, from));
        // 赎回小号
        redemptionFragment = RecycleOrRedemptionAltAccountFragment.newInstance(2, from);
        // The order of these adds fixes the page indices: type 1 at index 0, type 2 at index 1.
        fragments.add(redemptionFragment);
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 1 keeps the page next to the current one alive, so both
        // fragments stay created.
        mViewPager.setOffscreenPageLimit(1);
        mSimpleViewPagerIndicator.setTitlesAndCounts(tabTitles, tabCounts);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSimpleViewPagerIndicator.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The scroll offset lets the indicator follow a partial swipe instead of jumping
                // only when a page settles.
                mSimpleViewPagerIndicator.updateScroll(position, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onIndicatorItemClick(int position) {
                // A tab tap moves the pager, and the pager's onPageSelected then updates the
                // indicator.
                selectTab(position);
            }
        });

        // Runs after the adapter is set so the intent's page index can be selected.
        selectTab(selectedTab);
    }

    public final void selectTab(int tabIndex) {
        mViewPager.setCurrentItem(tabIndex);
        // selectedTab is only updated here; swiping changes the pager but not this field.
        selectedTab = tabIndex;
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_text:
                // The button is installed even when the rule text is empty, so the dialog is
                // guarded again here.
                if (!TextUtils.isEmpty(AppConfig.recycleRuleText)) {
                    RuleTipsDialog dlg = new RuleTipsDialog(this, AppConfig.recycleRuleText);
                    dlg.setThemeColor(getResources().getColor(R.color.ppx_theme));
                    dlg.show();
                }
                break;
        }
    }
}
