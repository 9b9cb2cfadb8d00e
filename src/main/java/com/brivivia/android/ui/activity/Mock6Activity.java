/*
 * Runs a two-tab home screen, a strategy list and a mine page, in a ViewPager kept in step with a
 * tab bar. onCreate sets sIsRunning and builds the tabs, reusing fragments the FragmentManager
 * restored after recreation. It then prepares quick login, initialises the APK config and fetches
 * user info in the background, whose result is not used. Back needs a second press within 2 s to
 * finish.
 */
package com.brivivia.android.ui.activity;

import ad.AdManager;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.main.AppRouter;

import com.brivivia.android.databinding.AppActivityMockBinding;
import com.brivivia.android.ui.fragment.MockMineFragment;
import com.brivivia.android.ui.fragment.MockStrategyListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import util.ApkUtils;
import util.StatusBarHelper;

import account.UserSession;

import java.util.ArrayList;
import java.util.List;

import request.UserInfoResult;

import presenter.MockPresenter;

import login.QuickLoginManager;

import task.AsyncTaskRunner;

public class Mock6Activity extends BaseTitleActivity<MockPresenter> implements MockPresenter.MockView {

    /**
     * Set in onCreate and cleared in onDestroy.
     */
    public static boolean sIsRunning;

    public long lastBackPressedTime;
    public AppActivityMockBinding binding;
    public ArrayList<Fragment> fragmentList;
    public MockStrategyListFragment strategyListFragment;
    public MockMineFragment mineFragment;
    public MainFragmentPagerAdapter pagerAdapter;

    public void fetchConfig() {
        // The callback is empty, so only what the fetch itself does has any effect.
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<UserInfoResult>() {
            @Override
            public UserInfoResult doInBackground() {
                return new UserInfoResult().fetch();
            }
        }, new AsyncTaskRunner.TaskCallback<UserInfoResult>() {
            @Override
            public void onResult(UserInfoResult result) {
            }
        });
    }

    public final void bindListeners() {
        // Tab taps go through selectTab, which ignores a tap on the page already shown.
        binding.tabBar.setOnItemClickListener(this::selectTab);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes call switchTab with source -1, which keeps the tab bar highlight matched
                // to the page.
                Mock6Activity.this.switchTab(position, -1);
            }
        });
    }

    @Override
    public View createContentView() {
        this.binding = AppActivityMockBinding.inflate(this.getLayoutInflater());
        return this.binding.getRoot();
    }

    public final void buildFragments() {
        if (this.fragmentList == null) {
            this.fragmentList = new ArrayList<>();
        }

        // The list is cleared and refilled each time, so index 0 is always the strategy list and
        // index 1 is always the mine page.
        this.fragmentList.clear();
        if (this.strategyListFragment == null) {
            this.strategyListFragment = MockStrategyListFragment.newInstance();
        }

        this.fragmentList.add(this.strategyListFragment);
        if (this.mineFragment == null) {
            this.mineFragment = MockMineFragment.newInstance();
        }

        this.fragmentList.add(this.mineFragment);
    }

    public final void setupPager() {
        this.pagerAdapter = new MainFragmentPagerAdapter(this.getSupportFragmentManager(), this.fragmentList);
        this.binding.viewPager.setAdapter(this.pagerAdapter);
        // A limit of 2 keeps both pages alive, so neither fragment is destroyed on switching.
        this.binding.viewPager.setOffscreenPageLimit(2);
    }

    public final void restoreFragments() {
        try {
            List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
            // The restored instances are reused only when at least two fragments exist, as after
            // recreation. This avoids adding duplicates next to the ones the manager brought back.
            if (fragments.size() >= 2) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof MockStrategyListFragment) {
                        this.strategyListFragment = ((MockStrategyListFragment) fragment);
                    } else if (fragment instanceof MockMineFragment) {
                        this.mineFragment = ((MockMineFragment) fragment);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initData() {
    }

    /**
     * Order matters: restoring first lets buildFragments reuse existing instances, the list must
     * be built before the adapter takes it, and switchTab(0, 0) runs last to select the first
     * page.
     */
    public final void initView() {
        this.setTitleBarVisible(false);
        this.restoreFragments();
        this.buildFragments();
        this.setupPager();
        this.bindListeners();
        this.switchTab(0, 0);
    }

    @Override
    public void onBackPressed() {
        // The first press always shows the toast, because lastBackPressedTime starts at 0. With
        // the toast at t=0, a press at 1500 ms finishes the activity, while a press at 2500 ms
        // shows the toast again.
        if (System.currentTimeMillis() - this.lastBackPressedTime > 2000L) {
            this.showToast("再按一次退出");
            this.lastBackPressedTime = System.currentTimeMillis();
        } else {
            AdManager.getInstance().setAdShowing(false);
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sIsRunning = true;
        this.initData();
        this.initView();
        QuickLoginManager.getInstance().prepare();
        ApkUtils.initConfig();
        this.fetchConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sIsRunning = false;
    }

    @Override
    public void onLoginSuccess() {
        UserInfo userInfo = UserSession.getUserInfo();
        // Identity verification starts for any value other than 1, but only when user info exists.
        if (userInfo != null && userInfo.getIsIdentityReg() != 1) {
            AppRouter.startIdentityVerify();
        }

    }

    @Override
    public MockPresenter createPresenter() {
        return new MockPresenter(this);
    }

    private void selectTab(int position) {
        if (position != binding.viewPager.getCurrentItem()) {
            this.switchTab(position, -1);
        }

    }

    public final void switchTab(int position, int source) {
        binding.tabBar.setCurrentTab(position);
        binding.viewPager.setCurrentItem(position);
        // Both pages set the same status bar style. Any other position leaves the status bar
        // unchanged.
        switch (position) {
            case 0: {
                StatusBarHelper.setLightStatusBar(this, false);
                break;
            }
            case 1: {
                StatusBarHelper.setLightStatusBar(this, false);
                break;
            }
        }
    }
}
