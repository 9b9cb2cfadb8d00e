/*
 * Hosts the transfer screen: a ViewPager with the transferable games at page 0 and the transfer
 * history at page 1, switched by two tab texts. A tip line sits above the pages. It keeps its
 * layout state until setTransferTip is called, which shows or hides it by its text. The view
 * fields are looked up in onCreate, so outside callers can reach them only after that.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.TransferGameFragment;
import com.brivivia.android.ui.fragment.TransferHistoryFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

import base.BasePresenter;

/**
 * 转游：可转入的游戏和转游记录两个标签，游戏列表附带的转游提示显示在上方
 */
public class TransferGameActivity extends BaseTitleActivity<BasePresenter<?>> {

    public ViewPager viewPager;
    public TextView tvTransferTip;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_transfer_game;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("转游");
        // setTransferTip writes into this view, so it must not be called before onCreate has run.
        tvTransferTip = findViewById(R.id.tv_transfer_tip);
        // Page order must match the tab listeners below: games at 0, history at 1.
        List<Fragment> tabs = Arrays.asList(TransferGameFragment.newInstance(), TransferHistoryFragment.newInstance());
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), tabs));
        findViewById(R.id.tv_tab_games).setOnClickListener(v -> viewPager.setCurrentItem(0));
        findViewById(R.id.tv_tab_history).setOnClickListener(v -> viewPager.setCurrentItem(1));
    }

    /** The transfer tip of the game list; none hides it. */
    public void setTransferTip(String tip) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the line.
        tvTransferTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        tvTransferTip.setText(tip);
    }
}
