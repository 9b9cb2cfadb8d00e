/*
 * Shows one treasure issue's progress and draw result above three tabs: this issue's entries, past
 * draws and the rules. The treasure and issue ids come from the intent and go to the first two
 * tabs and to the detail load. The presenter answers through showLoading, showDetail or
 * onDetailFailed, and each writes into fixed text views. showDetail also gives the rule URL to the
 * rules tab, and onRefresh reloads the detail and the entry list together.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.fragment.TreasureHistoryFragment;
import com.brivivia.android.ui.fragment.TreasureLotteryRuleFragment;
import com.brivivia.android.ui.fragment.TreasureTradeListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

import app.presenter.SeizeTreasureDetailPresenter2;

/**
 * 夺宝详情：本期进度和开奖结果，页签为本期参与记录、往期揭晓和夺宝规则
 */
public class TreasureDetailActivity extends BaseTitleActivity<SeizeTreasureDetailPresenter2>
        implements SeizeTreasureDetailPresenter2.SeizeTreasureDetailView {

    public int treasureId;
    public int issueId;
    /**
     * The three tabs are kept as fields because showDetail and onRefresh reach into them after
     * onCreate.
     */
    public TreasureTradeListFragment tradeFragment;
    public TreasureHistoryFragment historyFragment;
    public TreasureLotteryRuleFragment ruleFragment;

    @Override
    public void getIntentData() {
        // A missing extra reads as 0, and that 0 is still passed to the tabs and to the load.
        treasureId = getIntent().getIntExtra("key_treasure_id", 0);
        issueId = getIntent().getIntExtra("key_issue_id", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_treasure_detail;
    }

    @Override
    public SeizeTreasureDetailPresenter2 createPresenter() {
        return new SeizeTreasureDetailPresenter2(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("夺宝详情");
        tradeFragment = TreasureTradeListFragment.newInstance(treasureId, issueId);
        historyFragment = TreasureHistoryFragment.newInstance(treasureId, issueId);
        ruleFragment = TreasureLotteryRuleFragment.newInstance();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(tradeFragment);
        fragments.add(historyFragment);
        fragments.add(ruleFragment);
        ViewPager pager = findViewById(R.id.view_pager);
        SimpleViewPagerIndicator indicator = findViewById(R.id.view_pager_indicator);
        // With three pages, a limit of two keeps both other pages alive from any position, so
        // switching tabs does not rebuild them.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Titles follow the order of the fragments list, and the counts start at zero for all
        // three.
        indicator.setTitlesAndCounts(new String[]{"本期参与记录", "往期揭晓", "夺宝规则"}, new int[]{0, 0, 0});
        // Indicator taps move the pager, and the page listener below moves the indicator, so both
        // stay in step however the page changes.
        indicator.setOnIndicatorItemClickListener(pager::setCurrentItem);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentTab(position);
            }
        });
        presenter.loadTreasureDetail(treasureId, issueId, false);
    }

    @Override
    public void showLoading() {
        ((TextView) findViewById(R.id.tv_progress)).setText("加载中...");
    }

    /**
     * Fills the header from the loaded info. For example, name Gem with issue 5 reads Gem 第5期, and
     * 30 joined of 100 reads 已参与30/100人次.
     */
    @Override
    public void showDetail(SeizeTreasureBaseInfo data) {
        ((TextView) findViewById(R.id.tv_name)).setText(data.getName() + " 第" + data.getIssueId() + "期");
        ((TextView) findViewById(R.id.tv_progress)).setText("已参与" + data.getJoined() + "/" + data.getTotal() + "人次");
        // Any status other than STATUS_ONGOING counts as drawn, so the winner and winning code are
        // shown; an ongoing issue shows the waiting text.
        boolean drawn = data.getStatus() != SeizeTreasureBaseInfo.STATUS_ONGOING;
        ((TextView) findViewById(R.id.tv_winner)).setText(drawn ? "中奖者：" + data.getWinner() + "（" + data.getWinCode() + "）" : "等待开奖");
        // The rules tab gets its URL only from a loaded detail.
        ruleFragment.loadUrl(data.getRule());
    }

    @Override
    public void onDetailFailed() {
        ((TextView) findViewById(R.id.tv_progress)).setText("加载失败");
    }

    /** A code bought elsewhere: the issue and its records change. */
    @Override
    public void onRefresh() {
        presenter.loadTreasureDetail(treasureId, issueId, true);
        tradeFragment.refreshList();
    }
}
