/*
 * Runs a two-tab home screen whose first tab comes from the global config: the market fragment
 * when the market flag is 1, otherwise the game hub, followed by the mine page. initData copies
 * config flags into statics before initView builds the pager, and the tab bar and pager stay in
 * step through switchTab. After login, fetchConfig reloads user info. If it succeeds and the
 * config's block flag and block mode are both 0, it records the passed state, opens main tab 1 and
 * finishes; otherwise it records false. sIsRunning is read by Mock1DetailActivity's WebView client
 * to ignore link taps.
 */
package com.brivivia.android.ui.activity;

import ad.AdManager;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.main.AppPreferences;
import app.main.AppRouter;
import app.main.RedDotManager;

import com.brivivia.android.databinding.AppActivityMockBinding;
import com.brivivia.android.ui.fragment.HomeMarketFragment;
import com.brivivia.android.ui.fragment.MockMineFragment;
import com.brivivia.android.ui2.gamehub.HomeGameHubNewFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import util.ApkUtils;
import util.StatusBarHelper;

import account.UserSession;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import request.UserInfoResult;

import presenter.MockPresenter;

import login.QuickLoginManager;

import task.AsyncTaskRunner;

public class MockActivity extends BaseTitleActivity<MockPresenter> implements MockPresenter.MockView {


    public static boolean sIsRunning;
    /**
     * Both flags are reset to false on each initData and set only when a config object is present,
     * so a missing config means no market tab.
     */
    public static boolean sDontShowDownload;
    public static boolean sShowMarketTab;

    public long lastBackPressedTime;
    public AppActivityMockBinding binding;

    // The first tab holds either the market fragment or the game hub fragment
    public ArrayList<Fragment> fragmentList;
    public HomeGameHubNewFragment gameHubFragment;
    public HomeMarketFragment marketFragment;
    public MockMineFragment mineFragment;
    public MainFragmentPagerAdapter pagerAdapter;

    public void fetchConfig() {
        Logger.debug("MockActivity", "=== 查询 ===");
        // The callback reads the config from SdkGlobalConfig when the result arrives, not from the
        // result object.
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<UserInfoResult>() {
           @Override
           public UserInfoResult doInBackground() {
               return new UserInfoResult().fetch();
           }
        }, new AsyncTaskRunner.TaskCallback<UserInfoResult>() {
            @Override
            public void onResult(UserInfoResult result) {
                if (result.isSuccess()) {
                    OtherConfigInfo configInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
                    // Both values must be 0, and a null config counts as blocked. For example,
                    // flag 0 with mode 1 keeps the blocked branch.
                    if (configInfo != null && configInfo.getBlockFlag() == 0 && configInfo.getBlockMode() == 0) {
                        Logger.debug("MockActivity", "===解除屏蔽");
                        AppPreferences.getInstance().setPassedChannelPackage(true);
                        AppRouter.openMainTab(1, null);
                        // Finishing after opening the main tab takes this screen off the back
                        // stack.
                        finish();
                    } else {
                        Logger.debug("MockActivity", "===保持屏蔽");
                        AppPreferences.getInstance().setPassedChannelPackage(false);
                    }
                }
            }
        });
    }

    public final void bindListeners() {
        MockActivity mockActivity = this;
        // Tab taps are routed through selectTab, which treats a tap on the current tab differently
        // from a switch.
        binding.tabBar.setOnItemClickListener(i -> mockActivity.selectTab(i));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

           @Override
           public void onPageSelected(int position) {
                mockActivity.switchTab(position, -1);
            }
        });
    }

    @Override
    public View createContentView() {
        binding = AppActivityMockBinding.inflate(this.getLayoutInflater());
        return binding.getRoot();
    }

    public final void initData() {
        sDontShowDownload = false;
        sShowMarketTab = false;
        OtherConfigInfo configInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (configInfo != null) {
            sDontShowDownload = configInfo.getDontShowDownload() == 1;
            sShowMarketTab = configInfo.getShowMarketTab() == 1;
            Logger.debug("MockActivity", "=== sDontShowDownload=" + sDontShowDownload + ",isYhTradeMob=" + sShowMarketTab);
        }
    }

    public final void buildFragments() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }

        fragmentList.clear();
        if (sShowMarketTab) {
            if (marketFragment == null) {
                marketFragment = HomeMarketFragment.newInstance();
            }

            // The first-tab reference that is not used is nulled, so selectTab and switchTab act
            // only on the fragment actually in the pager.
            gameHubFragment = null;
            fragmentList.add(marketFragment);
        } else {
            if (gameHubFragment == null) {
                gameHubFragment = HomeGameHubNewFragment.newInstance();
            }

            marketFragment = null;
            fragmentList.add(gameHubFragment);
        }

        if (mineFragment == null) {
            mineFragment = MockMineFragment.newInstance();
        }

        fragmentList.add(mineFragment);
    }

    public final void setupPager() {
        pagerAdapter = new MainFragmentPagerAdapter(this.getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(2);
    }

    public final void restoreFragments() {
        try {
            List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
            // Restoring can set both the market and game hub fields. buildFragments then keeps
            // only the one the current flag selects.
            if (fragments.size() >= 2) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof HomeGameHubNewFragment) {
                        gameHubFragment = ((HomeGameHubNewFragment) fragment);
                    } else if (fragment instanceof HomeMarketFragment) {
                        marketFragment = ((HomeMarketFragment) fragment);
                    } else if (fragment instanceof MockMineFragment) {
                        mineFragment = ((MockMineFragment) fragment);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initView() {
        this.setTitleBarVisible(false);
        this.restoreFragments();
        this.buildFragments();
        this.setupPager();
        this.bindListeners();
        // Source 0 marks the initial selection, while taps and swipes pass -1 to the game hub's
        // onPageChanged.
        this.switchTab(0, 0);
    }

    @Override
    public void onBackPressed() {
        // The first press always toasts, because lastBackPressedTime starts at 0. A second press
        // within 2000 ms clears the ad-showing state and finishes.
        if (System.currentTimeMillis() - lastBackPressedTime > 2000L) {
            showToast("再按一次退出");
            lastBackPressedTime = System.currentTimeMillis();
        } else {
            AdManager.getInstance().setAdShowing(false);
            finish();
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sIsRunning = false;
    }

    @Override
    public void onLoginSuccess() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && userInfo.getIsIdentityReg() != 1) {
            AppRouter.startIdentityVerify();
        }

        // The config check runs only after a successful login, not at creation.
        this.fetchConfig();

    }

    @Override
    public MockPresenter createPresenter() {
        return new MockPresenter(this);
    }

    private void selectTab(int position) {
        if (position != binding.viewPager.getCurrentItem()) {
            this.switchTab(position, -1);
        } else if (position == 0 && marketFragment != null) {
            marketFragment.refreshListFragment();
        }

    }

    public final void switchTab(int position, int source) {
        binding.tabBar.setCurrentTab(position);
        binding.viewPager.setCurrentItem(position);
        switch (position) {
            case 0: {
                if (gameHubFragment != null) {
                    gameHubFragment.onPageChanged(source);
                }

                StatusBarHelper.setLightStatusBar(this, false);
                break;
            }
            case 1: {
                // Showing the mine page clears red dot 3 each time it is selected.
                RedDotManager.getInstance().clearRedDot(3);
                StatusBarHelper.setLightStatusBar(this, false);
                break;
            }
        }
    }

}
