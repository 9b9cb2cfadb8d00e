/*
 * Hosts the main screen: a bottom bar and a ViewPager of tab fragments built from cached tab data,
 * a splash advert layer at launch, and floating badges and promotion floats over the content.
 * onCreate routes the launch intent through a notification, first-launch, pending-splash or normal
 * path, then builds the views and data. enterMainPage runs once the splash or startup queue
 * finishes. Selecting a tab drives exposure tracking and badge visibility. The badge closed flags
 * kept here are set through static setters by FloatBannerTarget and reset on login. Bus messages,
 * red-dot changes and presenter callbacks refresh the same views.
 */
package com.brivivia.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.databinding.AppActivityMainBinding;
import com.brivivia.android.ui.dialog.AppExitDialog;
import com.brivivia.android.ui.dialog.PromotionPopupDialog;
import com.brivivia.android.ui.dialog.PromotionHdDialog;
import com.brivivia.android.ui.dialog.PromotionHdExitDialog;
import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui.fragment.OpenServerListFragment;
import com.brivivia.android.ui2.gamehub.HomeGameHubNewFragment;
import com.brivivia.android.ui2.home.HomeFragment;
import com.brivivia.android.ui2.home.bean.HomeADSplashCache;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomTabCache;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.android.ui2.home.widget.AppBottomBar;
import com.brivivia.android.ui2.welfare.WelfareCenterNewFragment;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.bumptech.glide.Glide;
import com.qiyukf.unicorn.api.Unicorn;

import analytics.Analytics;
import analytics.ClickTracker;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import util.BusRegistry;
import util.ImageCompressor;
import util.ToastUtils;
import common.UrlUtils;

import ad.AdManager;
import config.AppConfig;

import app.sdk.util.AppCacheManager;
import app.sdk.util.PromotionManager;

import app.common.DebugFlags;

import dialog.StartupDialog;

import exposure.ExposureTracker;
import floating.FloatHelper;

import util.ApkUtils;
import helper.BannerHelper;
import constants.ImageConfig;
import helper.LaunchState;
import app.mine.BoxUserLoginPresenter;
import lifecycle.ActivityStack;
import com.brivivia.sdk.common.utils.DensityUtils;
import util.StatusBarHelper;

import home.AppCache;
import home.DefaultData;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

import login.QuickLoginManager;

import app.main.ActivityTracker;
import app.main.AppPreferences;
import app.main.AppRouter;
import app.main.CountdownManager;
import app.main.HomePopDialogHelper;
import app.main.HomePopupHelper;
import manager.NotifyRouter;
import app.main.RedDotManager;
import app.main.SettingPrefs;
import app.main.UpdateChecker;

import app.presenter.MainPresenter;
import app.presenter.SplashPresenter;

import tracker.PageTracker;

import popup.PopupStats;

import queue.ActionQueue;

import resume.ResumeHelper;

import account.UserSession;

import stats.BehaviorTracker;
import stats.EventTracker;

import com.bumptech.glide.request.target.CustomTarget;

import stats.ClassSelectionTracker;

import com.bumptech.glide.request.transition.Transition;

import update.UpdateCheckHelper;

import video.VideoHelper;

/**
 * APP首页
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainPresenter.MainView, RedDotManager.RedDotListener, BusRegistry.BusListener, UpdateCheckHelper.Callback {
    /**
     * Set by handleIntent. handleIntentOnce checks it, so the launch intent goes through that path
     * at most once even though both enterMainPage and onResume call it.
     */
    public boolean hasHandledIntent = false;
    /**
     * Updated by the MSG_CURR_IS_RECOMMEND_PAGE bus message. It starts true, so exposure tracking
     * runs on the type-1 tab before the first message arrives. FloatBannerTarget reads it through
     * isRecommendPageStatic to hide the banner badge.
     */
    public boolean isRecommendPage = true;
    /**
     * Not assigned anywhere in this class. While it is true, showSplashLayout enters fullscreen,
     * hideSplash leaves it, and showSplashAd skips the top-margin adjustment.
     */
    public boolean statusBarVisible = true;
    public AppActivityMainBinding binding;
    /**
     * Only set when the "press again" toast is shown. A second press within 2000 ms of that time
     * exits the app.
     */
    public long lastBackPressTime; // 上次按返回键的时间
    /**
     * These fragment fields are reused across rebuilds. initViews first recovers instances
     * restored by the fragment manager, and buildFragments only creates the ones that are still
     * null.
     */
    public HomeFragment homeFragment;
    public HomeGameHubNewFragment gameHubFragment;
    public WelfareCenterNewFragment welfareFragment;
    public OpenServerListFragment openServerFragment;
    public HomeMineNewFragment mineFragment;
    public MainFragmentPagerAdapter pagerAdapter;
    /**
     * Pages in bottom-bar order, added only for tab types 1 to 4. reportFloatClick reads the
     * current page from this list.
     */
    public ArrayList<Fragment> fragments;
    /**
     * Created lazily with no view, both by refreshAppData and by the MSG_REFRESH_APP_DATA handler,
     * then reused.
     */
    public SplashPresenter appDataRefresher;

    public static boolean sCreated;
    /**
     * True while the splash advert is on screen. It is cleared when the splash is skipped, or when
     * its image is missing or fails to load.
     */
    public static boolean sSplashShowing;
    /**
     * Replaced on each registerCountdownListener call and added to CountdownManager. Its callbacks
     * capture this activity.
     */
    public static CountdownManager.CountdownListener countdownListener;

    public SplashInfo splashInfo; // 当前的闪屏广告配置
    public UpdateCheckHelper updateChecker; // 更新检测帮助类
    /**
     * Confirming exit flushes class-selection stats and clears the advert-showing flag before
     * finishing, waiting one second and ending the process. A second back press in onKeyDown runs
     * the same sequence.
     */
    public final AppExitDialog.ExitListener exitDialogListener = new AppExitDialog.ExitListener() {
        @Override
        public void onConfirm() {
            ClassSelectionTracker.flush();

            AdManager.getInstance().setAdShowing(false);

            // 退出程序
            MainActivity.this.finish();
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.exit(0);
            ActivityStack.getInstance().finishAll();
            Process.killProcess(Process.myPid());
        }

        @Override
        public void onCancel() {
        }
    };
    // 是否关闭了新人福利浮标
    public boolean newbieFloatClosed = false;
    // 是否关闭了活动浮标
    public boolean activityFloatClosed = false;
    // 是否关闭了Banner浮标
    public boolean bannerFloatClosed = false;
    // 是否关闭了视频浮标
    public boolean videoFloatClosed = false;


    /**
     * The static splash flags are reset first. The launch intent is routed before the views are
     * built, and the three bus messages handled in onBusCall are registered last.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏
        StatusBarHelper.setLightStatusBar(this, Boolean.TRUE);
        // 设置页面名称
        setPageName("主界面");
        PageTracker.register(this);
        sSplashShowing = false;
        sCreated = true;
        ExposureTracker.init();
        handleLaunchIntent(getIntent());
        initViews();
        initData();
        BusRegistry.register(this, "MSG_REFRESH_APP_DATA");
        BusRegistry.register(this, "MSG_CURR_IS_RECOMMEND_PAGE");
        BusRegistry.register(this, "MSG_SHOW_PROMOTION_HD_FLOAT");
    }

    /**
     * When NotifyRouter consumes the intent, the startup flow is skipped: the splash layer is
     * hidden and enterMainPage is not called from here.
     */
    public final void handleLaunchIntent(Intent intent) {
        if (NotifyRouter.getInstance().handleNotifyIntent(this, intent)) {
            hideSplash();
        } else {
            handleStartupFlow(intent);
        }
    }

    @Override
    public View createContentView() {
        binding = AppActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * There are three launch paths. First launch relies on the startup queue and never shows a
     * splash. A pending splash shows an advert from memory or the parcel cache, or else waits two
     * seconds. Any other launch enters the main page when the startup queue completes.
     */
    public final void handleStartupFlow(Intent intent) {
        if (AppPreferences.getInstance().isFirstLaunch()) {
            final AppInfo popInfo = AppCache.popAppInfo;
            Logger.info("==>MainActivity,指定游戏信息，sPopAppInfo=" + popInfo);
            if (popInfo != null) {
                // The listener is set only when a game was chosen in advance. markFirstLaunchDone
                // runs either way, and splashInfo is cleared so no advert jump can fire.
                ActionQueue.setOnCompleteListener(() -> showGuideThenDownload(popInfo));
            }
            AppPreferences.getInstance().markFirstLaunchDone();
            splashInfo = null;
        } else if (LaunchState.isSplashPending()) {
            // An empty in-memory list is refilled from the parcel cache before deciding whether a
            // splash can be shown.
            if (AppCache.splashInfos == null || AppCache.splashInfos.size() == 0) {
                loadCachedSplashAds();
            }
            if (AppCache.splashInfos != null && AppCache.splashInfos.size() > 0) {
                Logger.info("==>MainActivity,显示闪屏广告=" + AppCache.splashInfos);
                sSplashShowing = true;
                showSplashLayout();
                showSplashAd(pickSplashInfo(AppCache.splashInfos));
                StatusBarHelper.setLightStatusBar(MainActivity.this, Boolean.FALSE);
            } else {
                // With no advert available, the main page is entered after a fixed 2000 ms delay,
                // posted on a Handler bound to the main looper.
                new Handler().postDelayed(() -> enterMainPage(), 2000);
            }
        } else {
            // Normal launch without a pending splash: entering the main page waits for the startup
            // queue to complete.
            ActionQueue.setOnCompleteListener(new ActionQueue.OnCompleteListener() {
                @Override
                public void onComplete() {
                    enterMainPage();
                }
            });
        }
    }

    /**
     * Reached from the startup queue, skipSplash, a missing or failed splash image, or the
     * two-second wait. handleIntentOnce processes the intent only once, but the startup-dialog
     * check and ApkUtils.initConfig run on every call.
     */
    public final void enterMainPage() {
        handleIntentOnce();
        showStartupDialog();
        ApkUtils.initConfig();
    }

    public final void showStartupDialog() {
        // Both conditions must hold: the build flag from ApkUtils, and no licence recorded as
        // shown in SettingPrefs.
        if (ApkUtils.shouldShowStartupDialog() && !SettingPrefs.getInstance().isLicenceShowed()) {
            new StartupDialog(this).show();
        }
    }

    /**
     * Runs after initViews, so binding is already set when the countdown callbacks fire.
     * UpdateCheckHelper gets this activity as its callback and answers through onUpdateCheckDone.
     */
    public final void initData() {
        PopupStats.reset();
        presenter.clearConfigCache();
        Logger.info("首页,检查更新");
        UpdateChecker.getInstance().checkUpdate(true);
        QuickLoginManager.getInstance().prepare();
        registerCountdownListener();
        updateChecker = new UpdateCheckHelper(this);
    }


    /**
     * Splash countdown ticks from the presenter. A positive value updates the skip label, so 3
     * shows it with 3s. Zero or below skips the splash, as if the label had been tapped.
     */
    @Override
    public void onCountdownTick(int seconds) {
        if (seconds > 0) {
            binding.tvCountDown.setVisibility(View.VISIBLE);
            binding.tvCountDown.setText("跳过（" + seconds + "s）");
        } else {
            skipSplash();
        }
    }

    /**
     * Newbie-badge countdown. Ticks are ignored unless the activity is both visible and in the
     * foreground, and they only update the badge while it is already visible, so a tick never
     * makes a hidden badge appear. A remaining time of zero or less, or the finish callback, hides
     * the badge.
     */
    public final void registerCountdownListener() {
        countdownListener = new CountdownManager.CountdownListener() {

            @Override
            public void onCountdownTick(long totalSeconds, String timeText) {
                if (!ActivityUtils.isActivityVisible(MainActivity.this)) {
                    return;
                }
                if (!ActivityUtils.isForeground(MainActivity.this)) {
                    return;
                }

                if (binding.layoutNewbieFloat.getVisibility() == View.VISIBLE) {
                    if (totalSeconds <= 0) {
                        binding.layoutNewbieFloat.setVisibility(View.GONE);
                    } else {
                        binding.tvNewbieCountdown.setVisibility(View.VISIBLE);
                        binding.tvNewbieCountdown.setText(timeText);
                    }
                }
            }

            @Override
            public void onCountdownFinish() {
                binding.layoutNewbieFloat.setVisibility(View.GONE);
            }
        };
        CountdownManager.getInstance().addListener(countdownListener);
    }

    /**
     * onNewIntent bypasses this check and calls handleIntent directly, so new intents are always
     * processed.
     */
    public final void handleIntentOnce() {
        if (!hasHandledIntent) {
            handleIntent(getIntent());
        }
    }

    /**
     * Ensures AppCache.bottomBarInfos is filled, falling back through loadCachedBottomTabs to the
     * parcel cache and then to default data, and reports the first tab. initViews calls it before
     * buildFragments, which reads the same list.
     */
    public final void initBottomTabs() {
        // 初始化底部导航数据
        if (AppCache.bottomBarInfos == null || AppCache.bottomBarInfos.size() == 0) {
            Logger.info("==>首页底部tab无数据");
            loadCachedBottomTabs();
        } else {
            Logger.info("==>首页底部tab有数据");
        }

        if (AppCache.bottomBarInfos != null && AppCache.bottomBarInfos.size() > 0) {
            HomeBottomBarInfo bottomBarInfo = AppCache.bottomBarInfos.get(0);
            ClickTracker.trackClick(getPageName(), getPageId(), bottomBarInfo.getName());
        }
    }

    /**
     * Tab types 1 to 4 each send their own event. Any other type only gets the generic click
     * record.
     */
    public final void reportBottomTabClick(int currentPosition) {
        if (AppCache.bottomBarInfos != null && AppCache.bottomBarInfos.size() > 0) {
            HomeBottomBarInfo bottomBarInfo = AppCache.bottomBarInfos.get(currentPosition);
            ClickTracker.trackClick("点击底部导航", getPageId(), bottomBarInfo.getName());
            int type = bottomBarInfo.getType();
            switch (type) {
                case 1:
                    EventTracker.track("NEW_ACTION_CLICK_TAB_MAIN");
                    break;
                case 2:
                    EventTracker.track("NEW_ACTION_CLICK_TAB_GAME_HUB");
                    break;
                case 3:
                    EventTracker.track("NEW_ACTION_CLICK_TAB_MARKET");
                    break;
                case 4:
                    EventTracker.track("NEW_ACTION_CLICK_TAB_MINE");
                    break;
            }
        }
    }

    /**
     * Returns the index of the first bottom tab whose type equals expectType, or 0 when none
     * matches or no tabs are cached. For tab types [1, 2, 4], expectType 4 gives 2, while
     * expectType 3 falls back to 0.
     */
    public final int findBottomTabPosition(int expectType) {
        int realPos = 0;
        // 查找type
        if (AppCache.bottomBarInfos != null && AppCache.bottomBarInfos.size() > 0) {
            for (int i = 0; i < AppCache.bottomBarInfos.size(); i++) {
                int type = AppCache.bottomBarInfos.get(i).getType();
                if (type == expectType) {
                    realPos = i;
                    break;
                }
            }
        }
        Logger.info("首页计算底部导航栏坐标：接收底部tab类型为=" + expectType + "，计算后，realPos为：" + realPos);
        return realPos;
    }

    /**
     * Matches top tabs by id; expectType is only logged. A non-positive expectSubId, or no match,
     * gives 0. For top-tab ids [10, 20, 30], expectSubId 20 gives 1.
     */
    public final int findTopTabSubPosition(int expectType, int expectSubId) {
        int realPos = 0;
        // expectSubId不大于0的时候，选中第一个tab
        if (expectSubId <= 0) {
            return realPos;
        }
        // 查找type
        if (AppCache.topTabInfos != null && AppCache.topTabInfos.size() > 0) {
            for (int i = 0; i < AppCache.topTabInfos.size(); i++) {
                int id = AppCache.topTabInfos.get(i).getId();
                if (id == expectSubId) {
                    realPos = i;
                    break;
                }
            }
        }

        Logger.info("首页计算顶部导航栏坐标：接收顶部tab类型为=" + expectType + ",顶部tab子类型为=" + expectSubId + "，计算后，子SubId为：" + realPos);
        return realPos;
    }

    /**
     * Restored fragments are picked up first, so buildFragments reuses them instead of adding
     * duplicates. The offscreen page limit equals the page count, so ViewPager keeps every page
     * once it has been created.
     */
    public final void initViews() {
        // 初始化底部导航
        initBottomTabs();
        binding.bottomBar.bindActivity(this);

        // An error while scanning restored fragments is only logged; buildFragments then creates
        // whichever fields are still null.
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null && fragments.size() >= 1) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof HomeFragment) {
                        homeFragment = (HomeFragment) fragment;
                    } else if (fragment instanceof HomeGameHubNewFragment) {
                        gameHubFragment = (HomeGameHubNewFragment) fragment;
                    } else if (fragment instanceof WelfareCenterNewFragment) {
                        welfareFragment = (WelfareCenterNewFragment) fragment;
                    } else if (fragment instanceof OpenServerListFragment) {
                        openServerFragment = (OpenServerListFragment) fragment;
                    } else if (fragment instanceof HomeMineNewFragment) {
                        mineFragment = (HomeMineNewFragment) fragment;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        buildFragments();
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.clear();
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(pagerAdapter);

        bindListeners();

        // 默认选中首页tab
        selectBottomTab(findBottomTabPosition(1), 0);

        RedDotManager.getInstance().addListener(this);

        updateBottomBarBadge();

        // 初始化沉浸式
        initImmersiveView();
        bindPromotionViews();
        FloatHelper.bindFloatViews(binding);
    }

    /**
     * Tapping a different bottom tab reports and selects it. Tapping the current tab scrolls its
     * page to the top. The scroll switch uses fixed positions 0 to 3, not tab types, and position
     * 2 scrolls both the welfare and the open-server page.
     */
    public final void bindListeners() {
        // 设置底部tab栏点击事件
        binding.bottomBar.setOnItemClickListener(new AppBottomBar.OnItemClickListener() {
            @Override
            public void onItemClick(HomeBottomBarInfo homeTabInfo) {
                int position = homeTabInfo.getPosition();
                // The position comes from the tab data and is compared with the pager's current
                // page to tell a switch from a re-tap.
                if (position != binding.viewPager.getCurrentItem()) {
                    // 上报底部tab点击
                    reportBottomTabClick(position);
                    selectBottomTab(position, -1);
                } else {
                    switch (position) {
                        case 0:
                            if (homeFragment != null) {
                                homeFragment.scrollToTop();
                            }
                            break;
                        case 1:
                            if (gameHubFragment != null) {
                                gameHubFragment.scrollListToTop();
                            }
                            break;
                        case 2:
                            if (welfareFragment != null) {
                                welfareFragment.scrollToTop();
                            }
                            if (openServerFragment != null) {
                                openServerFragment.scrollToTop();
                            }
                            break;
                        case 3:
                            if (mineFragment != null) {
                                mineFragment.scrollToTop();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // 设置滑动到某页
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                refreshStatusBarStyle();
                // Swipes also go through selectBottomTab, so the bottom bar, exposure tracking and
                // badges follow the pager. The sub-tab position passed is -1, the same value used
                // for bottom-bar taps.
                selectBottomTab(position, -1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 选中底部tab
     *
     * @param position
     */
    public final void selectBottomTab(int position, int topSubPosition) {
        // Does nothing without tab data. Any exception, such as a position outside bottomBarInfos,
        // is caught and logged.
        if (AppCache.bottomBarInfos == null || AppCache.bottomBarInfos.size() == 0) {
            return;
        }
        try {
            // 选中了position
            binding.bottomBar.selectTab(AppCache.bottomBarInfos.get(position));
            // 切换显示内容
            binding.viewPager.setCurrentItem(position);
            applyTabSelection(position, topSubPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Behaviour depends on the tab's type, defaulting to 1 when the entry is null. Exposure
     * tracking runs only on type 1 while the recommend page is shown. Type 1 refreshes the badges
     * and then hides the newbie badge; types 2 and 3 hide every badge; type 4 refreshes them but
     * hides the activity and video badges and clears red dot 3.
     */
    public final void applyTabSelection(int position, int topSubPosition) {
        int type = 1;
        if (AppCache.bottomBarInfos.get(position) != null) {
            type = AppCache.bottomBarInfos.get(position).getType();
        }
        if (type == 1 && isRecommendPage) {
            ExposureTracker.start();
        } else {
            ExposureTracker.stop();
        }
        switch (type) {
            case 1:
                StatusBarHelper.setLightStatusBar(this, Boolean.FALSE);
                binding.layoutContent.setVisibility(View.VISIBLE);
                // 首页模块
                if (homeFragment != null) {
                    homeFragment.selectSubTab(topSubPosition);
                    ExposureTracker.trackPage(homeFragment.getPageName(), homeFragment.getPageId());
                }
                // selectBottomTab has already set the pager position, so the page checks in
                // refreshFloatViews see the new tab.
                refreshFloatViews();
                // 隐藏新人福利唤醒按钮
                binding.layoutNewbieFloat.setVisibility(View.GONE);
                break;
            case 2:
                StatusBarHelper.setLightStatusBar(this, Boolean.FALSE);
                binding.layoutContent.setVisibility(View.VISIBLE);
                hideFloatViews();
                if (gameHubFragment != null) {
                    gameHubFragment.onPageChanged(topSubPosition);
                    ExposureTracker.trackPage(gameHubFragment.getPageName(), gameHubFragment.getPageId());
                }
                break;
            case 3:
                StatusBarHelper.setLightStatusBar(this, Boolean.FALSE);
                binding.layoutContent.setVisibility(View.VISIBLE);
                hideFloatViews();
                if (welfareFragment != null) {
                    ExposureTracker.trackPage(welfareFragment.getPageName(), welfareFragment.getPageId());
                }
                break;
            case 4:
                StatusBarHelper.setLightStatusBar(this, Boolean.FALSE);
                binding.layoutContent.setVisibility(View.VISIBLE);
                refreshFloatViews();
                binding.layoutActivityFloat.setVisibility(View.GONE);
                binding.layoutVideoFloat.setVisibility(View.GONE);
                // Red dot 3 is the same counter that updateBottomBarBadge shows on the type-4 tab.
                RedDotManager.getInstance().clearRedDot(3);
                if (mineFragment != null) {
                    ExposureTracker.trackPage(mineFragment.getPageName(), mineFragment.getPageId());
                }
                break;
        }

    }

    /**
     * Rebuilds the page list from bottomBarInfos, one page per entry of type 1 to 4, creating each
     * fragment only once. Unknown types add no page, and with no tab data the list stays empty.
     */
    public final void buildFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (AppCache.bottomBarInfos != null && AppCache.bottomBarInfos.size() > 0) {
            for (int i = 0; i < AppCache.bottomBarInfos.size(); i++) {
                int type = AppCache.bottomBarInfos.get(i).getType();
                switch (type) {
                    case 1:
                        if (homeFragment == null) {
                            homeFragment = HomeFragment.newInstance();
                        }
                        fragments.add(homeFragment);
                        break;
                    case 2:
                        if (gameHubFragment == null) {
                            gameHubFragment = HomeGameHubNewFragment.newInstance();
                        }
                        fragments.add(gameHubFragment);
                        break;
                    case 3:
                        if (welfareFragment == null) {
                            welfareFragment = WelfareCenterNewFragment.newInstance();
                        }
                        fragments.add(welfareFragment);
                        break;
                    case 4:
                        if (mineFragment == null) {
                            mineFragment = HomeMineNewFragment.newInstance();
                        }
                        fragments.add(mineFragment);
                        break;
                }
            }
        }
    }

    /**
     * 设置底部“我的”tab红点
     */
    public final void updateBottomBarBadge() {
        // The badge goes on the type-4 tab, or on position 0 when no such tab exists, because of
        // findBottomTabPosition's fallback.
        binding.bottomBar.setBadge(findBottomTabPosition(4), RedDotManager.getInstance().getRedDotCount(3));
    }

    public AppBottomBar getBottomBar() {
        // 底部导航根据数据显示，无数据时返回null
        boolean isShow = AppCache.bottomBarInfos != null && AppCache.bottomBarInfos.size() > 0;
        return isShow ? binding.bottomBar : null;
    }

    public final void showSplashLayout() {
        // Fullscreen is entered only while statusBarVisible is true; hideSplash undoes it under
        // the same condition.
        if (statusBarVisible) {
            enableFullscreen();
        }
        binding.layoutSplash.setVisibility(View.VISIBLE);
    }

    public final void hideSplash() {
        if (statusBarVisible) {
            disableFullscreen();
        }
        // Both the splash container and its advert layer are hidden, since showSplashAd makes each
        // visible separately.
        binding.layoutSplash.setVisibility(View.GONE);
        binding.layoutSplashAd.setVisibility(View.GONE);
    }

    public final void skipSplash() {
        // The presenter countdown, whose zero tick also leads here, is stopped first. The popup
        // schedule is then updated now that the splash layer is gone, and the main page is
        // entered.
        presenter.stopCountdown();
        hideSplash();
        refreshStatusBarStyle();
        sSplashShowing = false;
        // 进入主界面
        enterMainPage();
    }

    // =============================沉浸式样式处理=======

    /**
     * 沉浸式View处理
     */
    public final void initImmersiveView() {
        BannerHelper.getInstance().setImmersive(binding.layoutContent, true);
    }

    public final void disableFullscreen() {
        StatusBarHelper.setFullscreen(this, Boolean.FALSE);
    }

    public final void enableFullscreen() {
        StatusBarHelper.setFullscreen(this, Boolean.TRUE);
    }

    // =============================沉浸式样式处理结束=======


    public void setBottomBarVisible(boolean visible) {
        binding.bottomBar.setBarVisible(visible);
    }

    /**
     * 刷新主页相关数据
     */
    public final void refreshAppData() {
        // Reloads app data through the shared SplashPresenter and requests top tabs from the main
        // presenter; the tabs come back through showTopTabs.
        if (appDataRefresher == null) {
            appDataRefresher = new SplashPresenter(null);
        }
        appDataRefresher.loadAppData();
        presenter.requestTopTabs();
    }

    /**
     * 根据当前页面安排或取消首页弹窗
     */
    public final void refreshStatusBarStyle() {
        // Popups are cancelled while the splash layer is visible, whatever page is current.
        // Callers include every touch dispatch, page change, resume and skipSplash, so the
        // schedule is re-evaluated often.
        if (binding.layoutSplash.getVisibility() == View.VISIBLE) {
            HomePopupHelper.cancelPopup();
            return;
        }
        if (binding.viewPager.getCurrentItem() == 0) {
            HomePopupHelper.schedulePopup();
        } else {
            HomePopupHelper.cancelPopup();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches feed exposure tracking only on page 0. An exception while dispatching is logged
        // and the event is reported as not consumed.
        if (binding.viewPager.getCurrentItem() == 0) {
            ExposureTracker.onTouch(ev);
        }
        refreshStatusBarStyle();
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshStatusBarStyle();
        ResumeHelper.refresh();

        // On a pending-splash launch the intent is handled here and the splash flag is cleared at
        // the end, so later resumes skip this branch until onLoginSuccess sets the flag again.
        boolean splashPending = LaunchState.isSplashPending();
        if (splashPending) {
            // Runs handleIntent only if it has not run yet. enterMainPage uses the same
            // check.
            handleIntentOnce();
        } else if (AppPreferences.getInstance().isFirstLaunch() && AppCache.popAppInfo != null) {
            // On first launch with a preselected game, intent handling waits for the startup queue
            // to complete.
            ActionQueue.setOnCompleteListener(() -> handleIntentOnce());
        }

        if (!NotifyRouter.hasPendingRoute()) {
            // Home popups run on each resume unless a notification route is pending.
            HomePopDialogHelper.getInstance().runPopups(false);
        }

        if (splashPending) {
            BoxUserLoginPresenter.getInstance().initBoxReceiver();
            LaunchState.setSplashFlag(false);
        }

        if (VideoHelper.isPlaying()) {
            VideoHelper.stop(false);
        }

    }

    /**
     * Handles a login follow-up jump, a tab selection and a notification, all from the same intent
     * and in that order, then marks the intent as handled for handleIntentOnce.
     */
    public final void handleIntent(Intent intent) {
        handleJumpAfterLogin(intent);
        handleTabIntent(intent);
        handleNotifyIntent(intent);
        hasHandledIntent = true;
    }

    public final void handleJumpAfterLogin(Intent intent) {
        if (intent != null) {
            // The extra holds URL-encoded JSON. It is decoded with the platform default charset,
            // parsed into a JumpInfo and opened; decode or parse errors are logged and ignored.
            String json = intent.getStringExtra("jumpAfterLogin");
            Logger.debug(getClass().getSimpleName(), "" + json);
            if (!TextUtils.isEmpty(json)) {
                try {
                    AppRouter.openJump(JumpInfo.parse(URLDecoder.decode(json)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void handleTabIntent(Intent v) {
        if (v != null) {
            // tabId is a bottom tab type, not a position, and a missing or non-positive value does
            // nothing. For example, tabId 2 with subTabId 1 selects the first type-2 tab and
            // passes 1 as the sub position.
            int tabId = v.getIntExtra("tabId", -1);
            if (tabId <= 0) {
                return;
            }

            int subTabSub = v.getIntExtra("subTabId", 0);
            Bundle extras = v.getExtras();
            if (extras != null) {
                // Bundle.getInt returns 0 for a missing key, and findTopTabSubPosition treats 0 as
                // the first top tab.
                int subTabType = extras.getInt("subTabType");
                int appRankClassId = extras.getInt("appRankClassId");
                if (tabId == 1) {
                    subTabSub = findTopTabSubPosition(tabId, subTabType);
                    BusRegistry.post("BUS_HOME_RANK_CHANGE_TAB_BY_CLASS_ID", appRankClassId);
                }
            }
            int subTabIndex = findBottomTabPosition(tabId);
            selectBottomTab(subTabIndex, subTabSub);
        }
    }

    public final void handleNotifyIntent(Intent intent) {
        if (intent != null && intent.hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
            AppRouter.openNotifyCenter();
            // The activity intent is replaced with an empty one, so later getIntent reads, such as
            // in handleIntentOnce, do not open the notify centre again.
            setIntent(new Intent());
        }
    }

    /**
     * The advert is shown only from a file already in the image cache, named by the URL's cache
     * key; nothing is downloaded here. A missing file or a failed load hides the splash and enters
     * the main page directly.
     */
    public final void showSplashAd(SplashInfo splashInfo) {
        if (splashInfo == null) {
            hideSplash();
            return;
        }
        File cacheFile = new File(ImageConfig.cacheDir + UrlUtils.getCacheKey(splashInfo.getUrl()));
        if (cacheFile.exists()) {
            Glide.with(this)
                    .load(cacheFile)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            Logger.info("==>MainActivity,显示闪屏广告");
                            showSplashLayout();
                            binding.layoutSplashAd.setVisibility(View.VISIBLE);
                            try {
                                // The image is scaled to screen width, so its height is
                                // screenWidth × intrinsicHeight / intrinsicWidth. With a 1080×2400
                                // screen and a 100 px status bar, a 1080×2340 image gives 2340 ≥
                                // 2300 and is centre-cropped. A shorter image gets a top margin of
                                // the status-bar height only when statusBarVisible is false.
                                int statusBarHeight = ActivityUtils.getStatusBarHeight(MainActivity.this);
                                // 图片等比例缩放后的高度
                                int imgHeight = (int) (DensityUtils.getScreenSize()[0] * 1.0F * resource.getIntrinsicHeight()
                                        / resource.getIntrinsicWidth());
                                // 图片等比例缩放后的内容高度不小于剩余的内容高度时，宽度填充
                                if (DensityUtils.getScreenSize()[1] - statusBarHeight <= imgHeight) {
                                    binding.ivSplashAd.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                } else if (!statusBarVisible) {
                                    RelativeLayout.LayoutParams adImgParams = (RelativeLayout.LayoutParams) binding.ivSplashAd.getLayoutParams();
                                    adImgParams.topMargin = statusBarHeight;
                                    binding.ivSplashAd.setLayoutParams(adImgParams);
                                }

                            } catch (Exception e) {
                            }
                            // Any layout error above is swallowed, so the advert still shows with
                            // its default scaling.
                            binding.ivSplashAd.setImageDrawable(resource);
                            // The same image, converted and compressed, also fills the background
                            // view behind the advert.
                            binding.ivSplashBackground.setImageBitmap(ImageCompressor.compress(ImageCompressor.drawableToBitmap(resource), 100, false));
                            // 开始倒计时
                            presenter.startCountdown();
                            MainActivity.this.splashInfo = splashInfo;
                            AppPreferences.getInstance().addSplashImgUrl(splashInfo.getUrl());
                            BehaviorTracker.trackOpen("OPEN_AD_SPLASH");
                            sSplashShowing = true;
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable errorDrawable) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            sSplashShowing = false;
                            hideSplash();
                            enterMainPage();
                        }
                    });
        } else {
            sSplashShowing = false;
            hideSplash();
            enterMainPage();
        }
    }

    /**
     * Picks the first advert whose URL does not occur in the stored string of shown URLs. If all
     * occur, the record is cleared and the first advert is used. For list [a, b, c] with a and b
     * shown, c is chosen; with all three shown, a is returned. The check is a substring match.
     */
    public final SplashInfo pickSplashInfo(List<SplashInfo> list) {
        if (list != null && list.size() != 0) {
            String splashImgUrlList = AppPreferences.getInstance().getSplashImgUrlList();
            if (!TextUtils.isEmpty(splashImgUrlList)) {
                for (SplashInfo info : list) {
                    if (!splashImgUrlList.contains(info.getUrl())) {
                        // 如果这个创意还没展示过，就用当前的
                        return info;
                    }
                }
                // 如果列表里所有创意都展示过了，清除缓存数据
                AppPreferences.getInstance().clearSplashImgUrlList();
            }
            return list.get(0);
        } else {
            return null;
        }
    }

    public static void showFirstLaunchPopup(AppInfo appInfo) {
        // Opens the preselected game's detail page. showGuideThenDownload delays this by 500 ms on
        // a Handler bound to the calling thread's looper.
        AppRouter.openAppDetail(appInfo.getAppId(), appInfo.getAppName(), "首次启动弹出游戏");
    }

    public static void showGuideThenDownload(AppInfo appInfo) {
        Logger.info("==>MainActivity,引导结束。打开指定游戏并自动下载");
        new Handler().postDelayed(() -> showFirstLaunchPopup(appInfo), 500);
    }

    private void onPromotionFloatClick(String imageUrl, BannerMsgInfo finalBannerInfo, View v) {
        // The full promotion image is fetched with the application context and Glide's data disk
        // cache. The dialog opens only if the activity is still alive when the image arrives.
        if (!TextUtils.isEmpty(imageUrl)) {
            Analytics.trackEvent("未登录建联弹窗-浮窗转跳");
            Glide.with(BaseApplication.getAppContext()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (ActivityUtils.isActivityAlive(MainActivity.this)) {
                        new PromotionHdDialog(MainActivity.this, finalBannerInfo, resource).show();
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable errorDrawable) {
                    ToastUtils.show("onLoadCleared");
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    ToastUtils.show("onLoadFailed errorDrawable=" + errorDrawable);
                }
            });
        }
    }

    private void hidePromotionFloat(View v) {
        // Only visibility changes, so a later MSG_SHOW_PROMOTION_HD_FLOAT can show the float
        // again.
        Analytics.trackEvent("未登录建联弹窗-浮窗关闭");
        binding.layoutPromotionHdFloat.setVisibility(View.GONE);
    }

    /**
     * Fills AppCache.bottomBarInfos from the parcel cache, or from DefaultData when there is no
     * parcel or it has no items. The list is replaced rather than merged, and it is left as it was
     * when the defaults are empty too or reading the parcel fails.
     */
    public final void loadCachedBottomTabs() {
        try {
            Parcel cacheParcel = AppCacheManager.getInstance(this).getParcel("KEY_SPLASH_PREPARE_LOAD_HOME_BOTTOM_TAB_DATA");
            if (cacheParcel == null) { // 无缓存时，使用默认设置
                Logger.info("==>首页底部tab数据为空，没缓存，使用默认数据");
                ArrayList<HomeBottomBarInfo> infos = DefaultData.getBottomBarInfos();
                if(null != infos && infos.size() > 0){
                    AppCache.bottomBarInfos = new ArrayList<>();
                    AppCache.bottomBarInfos.addAll(infos);
                }
            } else {
                HomeBottomTabCache cache = HomeBottomTabCache.CREATOR.createFromParcel(cacheParcel);
                if (cache == null || cache.getItems() == null || cache.getItems().size() <= 0) {
                    Logger.info("==>首页底部tab数据为空，缓存没数据，使用默认数据");
                    ArrayList<HomeBottomBarInfo> infos = DefaultData.getBottomBarInfos();
                    if(null != infos && infos.size() > 0){
                        AppCache.bottomBarInfos = new ArrayList<>();
                        AppCache.bottomBarInfos.addAll(infos);
                    }
                } else {
                    AppCache.bottomBarInfos = new ArrayList<>();
                    AppCache.bottomBarInfos.addAll(cache.getItems());
                    Logger.info("==首页底部tab数据为空,获取缓存成功。");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same cache pattern for splash adverts but has no defaults. Without a usable
     * parcel, AppCache.splashInfos keeps its old value and handleStartupFlow falls back to the
     * two-second wait.
     */
    public final void loadCachedSplashAds() {
        try {
            Parcel cacheParcel = AppCacheManager.getInstance(this).getParcel("KEY_SPLASH_PREPARE_LOAD_HOME_AD_SPLASH_DATA");
            if (cacheParcel == null) {
                Logger.info("==首页闪屏广告数据为空,无缓存。");
            } else {
                HomeADSplashCache cache = HomeADSplashCache.CREATOR.createFromParcel(cacheParcel);
                if (cache == null || cache.getItems() == null || cache.getItems().size() <= 0) {
                    Logger.info("==首页闪屏广告数据为空,缓存内无数据。");
                } else {
                    AppCache.splashInfos = new ArrayList<>();
                    AppCache.splashInfos.addAll(cache.getItems());
                    Logger.info("==首页闪屏广告数据为空,使用缓存成功。");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定推广浮标界面
     */
    public final void bindPromotionViews() {
        // 底部按钮点击后，跳转
        View.OnClickListener btnClick = v -> {
            // Both the info area and the button open the jump of the first banner of promotion 13.
            // Any missing level (config, banner list, first banner or its jump) makes the tap do
            // nothing.
            PromotionConfigItem promotion = PromotionManager.getPromotion(13);
            if (promotion == null || promotion.getBanners() == null || promotion.getBanners().size() == 0 || promotion.getBanners().get(0) == null) {
                return;
            }
            JumpInfo jumpInfo = promotion.getBanners().get(0).getJumpInfo();
            if (jumpInfo == null) {
                return;
            }
            Analytics.trackEvent("首页底部推广-转跳");
            AppRouter.openJump(jumpInfo);
        };
        binding.layoutBottomPromotion.layoutPromotionInfo.setOnClickListener(btnClick);
        binding.layoutBottomPromotion.btnPromotion.setOnClickListener(btnClick);
        binding.layoutBottomPromotion.ivPromotionClose.setOnClickListener(view -> {
            Analytics.trackEvent("首页底部推广-关闭");
            FloatHelper.hideView(binding, View.GONE, true);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RedDotManager.getInstance().removeListener(this);
        // For a logged-in user, the mobile-network video reminder time is reset to 0 when the
        // activity is destroyed.
        if (UserSession.isLogin()) {
            AppPreferences.getInstance().setVideoPlayMobileNetReminderTime(0);
        }

        CountdownManager.getInstance().release();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Unlike the launch path, a new intent not consumed by NotifyRouter is handled at once,
        // ignoring hasHandledIntent and bypassing the splash flow.
        super.onNewIntent(intent);
        if (!NotifyRouter.getInstance().handleNotifyIntent(this, intent)) {
            handleIntent(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Popups scheduled by refreshStatusBarStyle are cancelled on pause; onResume schedules
        // them again when page 0 is shown.
        HomePopupHelper.cancelPopup();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Away from page 0, back jumps to the type-1 tab. On page 0 the timer starts only when the
        // exit promotion check or AppExitDialog.show returns false, which also shows the toast.
        // With a toast at 10000 ms, a press at 11500 ms is 1500 ≤ 2000, so the app exits; a press
        // at 12500 ms starts over.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 首页主tab之外的返回主页第一个tab
            if (binding.viewPager.getCurrentItem() != 0) {
                selectBottomTab(findBottomTabPosition(1), 0);
                return true;
            }

            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                PromotionConfigItem item = DebugFlags.getExitPromotion();

                if(null != item) {
                    if (!PromotionHdExitDialog.shouldShow(item)) {
                        showToast("再按一次退出");
                        lastBackPressTime = System.currentTimeMillis();
                    }
                } else {
                    if (!AppExitDialog.show(exitDialogListener)) {
                        showToast("再按一次退出");
                        lastBackPressTime = System.currentTimeMillis();
                    }
                }
            } else {
                // A second press records the exit and ends the process the same way the exit
                // dialog's confirm does.
                ClassSelectionTracker.flush();
                ClassSelectionTracker.track("再次退出盒子");

                AdManager.getInstance().setAdShowing(false);

                // 退出程序
                finish();
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.exit(0);
                ActivityStack.getInstance().finishAll();
                Process.killProcess(Process.myPid());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 上报浮标的点击
     *
     * @param viewId
     * @param feature
     */
    public final void reportFloatClick(int viewId, String feature) {
        // 当前显示的Fragment
        int position = binding.viewPager.getCurrentItem();
        // The page at the pager's current position must be a BaseLifeCycleFragment to supply the
        // page name and id; otherwise nothing is reported. The view id picks the badge label, and
        // an unknown id reports nothing.
        if (position >= 0 && fragments != null && position < fragments.size()) {
            Fragment fragment = fragments.get(position);
            if (!(fragment instanceof BaseLifeCycleFragment)) {
                return;
            }
            BaseLifeCycleFragment curretFragment = (BaseLifeCycleFragment) fragment;
            final String pageName = curretFragment.getPageName();
            final String pageId = curretFragment.getPageId();
            if (binding.layoutNewbieFloat.getId() == viewId) {
                // 新人福利
                ClickTracker.trackClickWithExtra(pageName, pageId, "悬浮按钮-新人福利", feature);
            } else if (binding.layoutActivityFloat.getId() == viewId) {
                // 活动浮标
                ClickTracker.trackClickWithExtra(pageName, pageId, "悬浮按钮-活动", feature);
            } else if (binding.layoutBannerFloat.getId() == viewId) {
                // 推广Banner
                ClickTracker.trackClickWithExtra(pageName, pageId, "悬浮按钮-banner", feature);
            } else if (binding.layoutVideoFloat.getId() == viewId) {
                // 推广视频
                ClickTracker.trackClickWithExtra(pageName, pageId, "悬浮按钮-video", feature);
            }
        }
    }


    /**
     * 加载浮标
     *
     * @param floatInfo
     * @param view
     * @param closeView
     * @param layout
     */
    public final void loadFloatBanner(HomeFloatInfo floatInfo, ImageView view, ImageView closeView, RelativeLayout layout) {
        // A missing view, config or image URL hides the container at once, so layout must be
        // non-null. Otherwise FloatBannerTarget sets visibility and wires clicks when the image
        // arrives, and the container keeps its current visibility until then.
        if (view == null || floatInfo == null || TextUtils.isEmpty(floatInfo.getImageUrl())) {
            layout.setVisibility(View.GONE);
            return;
        }
        Glide.with(this).load(floatInfo.getImageUrl()).into(new FloatBannerTarget(this, floatInfo, view, layout, closeView));
    }

    public final void hideFloatViews() {
        // 隐藏新人福利唤醒按钮
        binding.layoutNewbieFloat.setVisibility(View.GONE);
        // 隐藏活动浮标
        binding.layoutActivityFloat.setVisibility(View.GONE);
        // 隐藏视频浮标
        binding.layoutVideoFloat.setVisibility(View.GONE);
        // 隐藏Banner浮标
        binding.layoutBannerFloat.setVisibility(View.GONE);
    }

    @Override
    public void refreshFloatViews() {
        Logger.info("MainActivity 拉取appconfig");
        String tag = CountdownManager.TAG;
        Logger.debug(tag, "MainActivity 拉取appconfig=");
        // No view changes for a dead activity or in review mode. The newbie badge loads only off
        // page 0 and the banner only on page 0, each unless closed, while the video badge loads on
        // any page unless closed. On page 2 with nothing closed, the newbie and video badges load
        // and the banner is hidden.
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        if (ApkUtils.isReviewMode()) {
            return;
        }
        // 新人福利浮标不在首页显示
        if (!ApkUtils.isNewbieFloatDisabled() && !newbieFloatClosed && binding.viewPager.getCurrentItem() != 0) {
            Logger.debug(tag, "onGotAppGlobalConfig FloatInfoNewbieWelfare=" + AppConfig.sNewbieWelfareFloat);
            loadFloatBanner(AppConfig.sNewbieWelfareFloat, binding.ivNewbieFloat, binding.ivNewbieFloatClose, binding.layoutNewbieFloat);
        } else {
            binding.layoutNewbieFloat.setVisibility(View.GONE);
        }
        // banner浮标只在首页显示
        if (!bannerFloatClosed && binding.viewPager.getCurrentItem() == 0) {
            loadFloatBanner(AppConfig.sBannerFloat, binding.ivBannerFloat, binding.ivBannerFloatClose, binding.layoutBannerFloat);
            ExposureTracker.trackExposure(binding.layoutFloatArea, binding.layoutBannerFloat);
        } else {
            binding.layoutBannerFloat.setVisibility(View.GONE);
        }
        if (videoFloatClosed) {
            binding.layoutVideoFloat.setVisibility(View.GONE);
        } else {
            loadFloatBanner(AppConfig.sVideoFloat, binding.ivVideoFloat, binding.ivVideoFloatClose, binding.layoutVideoFloat);
        }
    }

    public void updateNewbieFloat() {
        // Called from FloatBannerTarget for logged-in users. The badge and its countdown label
        // show only off page 0, when the badge is not disabled or closed, a float is configured
        // and more than 0 seconds remain. For example, page 3 with 120 seconds left shows it, and
        // 0 seconds hides it.
        if (ApkUtils.isReviewMode()) {
            return;
        }
        if (!ApkUtils.isNewbieFloatDisabled() && !newbieFloatClosed && binding.viewPager.getCurrentItem() != 0) {
            if (AppConfig.sNewbieWelfareFloat != null) {
                if (CountdownManager.getInstance().getCurrentSeconds() <= 0L) {
                    Logger.debug(CountdownManager.TAG, "倒计时参数<=0,不显示新人福利浮标");
                    binding.layoutNewbieFloat.setVisibility(View.GONE);
                } else {
                    Logger.debug(CountdownManager.TAG, "倒计时参数 显示个人中心tab上的新人福利浮标和倒计时");
                    binding.layoutNewbieFloat.setVisibility(View.VISIBLE);
                    binding.tvNewbieCountdown.setVisibility(View.VISIBLE);
                }
            } else {
                binding.layoutNewbieFloat.setVisibility(View.GONE);
            }
            return;
        }
        binding.layoutNewbieFloat.setVisibility(View.GONE);
    }

    public void onLoginSuccess() {
        Logger.info("MainActivity onLoginSuccess==");
        // Login resets the newbie, activity and video closed flags; bannerFloatClosed is kept.
        // Setting the splash flag again makes the next onResume run handleIntentOnce and
        // initBoxReceiver before clearing it.
        newbieFloatClosed = false;
        activityFloatClosed = false;
        videoFloatClosed = false;
        binding.layoutPromotionHdFloat.setVisibility(View.GONE);
        ActivityTracker.getInstance().refresh();
        RedDotManager.getInstance().requestRedDotInfos();
        presenter.loadPromotionConfig();
        presenter.clearConfigCache();
        if (!NotifyRouter.hasPendingRoute()) {
            HomePopDialogHelper.getInstance().runPopups(true);
        }
        NotifyRouter.getInstance().processPending();
        BoxUserLoginPresenter.getInstance().initBoxReceiver();
        LaunchState.setSplashFlag(true);
        refreshAppData();
    }

    @Override
    public void onLogoutSuccess() {
        Logger.info("onLogout");
        AppPreferences.getInstance().setLastLoginUserJson(null);
        Unicorn.logout();
        RedDotManager.getInstance().requestRedDotInfos();
        presenter.loadPromotionConfig();
        presenter.clearConfigCache();
        refreshAppData();
        // Stopping the timer and hiding its label ends the newbie countdown; the closed flags are
        // left as they are.
        CountdownManager.getInstance().stopTimer();
        binding.tvNewbieCountdown.setVisibility(View.GONE);
    }

    @Override
    public void onRedDotChanged() {
        updateBottomBarBadge();
    }

    public boolean isPageActive() {
        // True only while the activity is neither finishing nor destroyed and page 0 is shown.
        return !isFinishing() && !isDestroyed() && binding.viewPager.getCurrentItem() == 0;
    }

    @Override
    public void onPromotionLoaded() {
        FloatHelper.bindFloatViews(binding);
    }

    @Override
    public void onPromotionAvailable() {
        PromotionPopupDialog.load(this);
    }

    @OnClick({R.id.tv_confirm_button, R.id.tv_count_down})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // Butter Knife click binding. Tapping the advert skips the splash first, entering the main
        // page, and then opens the remembered advert jump if there is one.
        switch (view.getId()) {
            case R.id.tv_confirm_button:
                // 点击广告图片跳转
                skipSplash();
                if (splashInfo != null && splashInfo.getJumpInfo() != null) {
                    AppRouter.openJump(splashInfo.getJumpInfo());
                }
                BehaviorTracker.trackAction("ACTION_CLICK_AD_SPLASH");
                break;
            case R.id.tv_count_down:
                skipSplash();
                break;
            default:
                break;
        }
    }


    /**
     * 首页顶部tab数据加载成功
     */
    @Override
    public void showTopTabs(ArrayList<HomeTabInfo> homeTabInfos) {
        Logger.info("onLoadTopTabDataSuccess。");
        // Empty results are ignored, so the existing tabs stay. The new tabs replace
        // AppCache.topTabInfos only when isTopTabChanged finds a difference from the home
        // fragment's tabs. The home fragment then updates its tabs and the game hub gets onNoData,
        // with fragment errors logged.
        if (homeTabInfos == null || homeTabInfos.size() == 0) {
            return;
        }
        if (AppCache.topTabInfos != null && AppCache.topTabInfos.size() > 0) {
            for (HomeTabInfo info : AppCache.topTabInfos) {
                Logger.info("首页顶部tab sHomeTabInfos name=" + info.getName());
            }
        }
        Logger.info("=====================================================");
        for (HomeTabInfo info : homeTabInfos) {
            Logger.info("首页顶部tab 新数据 info name=" + info.getName());
        }
        Logger.info("=====================================================");
        // 判断是否更新
        boolean updated = isTopTabChanged(homeTabInfos);
        if (!updated) {
            Logger.info("onLoadTopTabDataSuccess。数据没变化,不需要刷新.");
            return;
        }
        Logger.info("onLoadTopTabDataSuccess。 需要刷新.");
        AppCache.topTabInfos = homeTabInfos;
        Logger.info("首页顶部tab ==>HomeDataReady.sHomeTabInfos 赋值");
        try {
            // 首页刷新
            if (homeFragment != null) {
                Logger.info("========首页刷新========");

                homeFragment.updateTabs(homeTabInfos);
            }
            // 游戏大厅刷新
            if (gameHubFragment != null) {
                Logger.info("========游戏大厅刷新========");
                gameHubFragment.onNoData();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final boolean isTopTabChanged(ArrayList<HomeTabInfo> tabDatas) {
        // Compares against the home fragment's tab list, not AppCache. With no current tabs it
        // returns false, so a first load never counts as a change. Otherwise a size difference or
        // any element failing equals is a change: [A, B] against [A, C] is true, and [A, B]
        // against [A, B] is false.
        boolean isUpdate = false;
        ArrayList<HomeTabInfo> sHomeTabInfos = null;
        if (homeFragment != null) {
            sHomeTabInfos = homeFragment.getTabList();
        }
        boolean temp = sHomeTabInfos == null || sHomeTabInfos.size() == 0;
        if ((tabDatas == null || tabDatas.size() == 0) && temp) {
            return false;
        }
        // 首页当前无tab时不刷新
        if (!temp) {
            if (sHomeTabInfos.size() == tabDatas.size()) {
                for (int i = 0; i < tabDatas.size(); i++) {
                    if (!sHomeTabInfos.get(i).equals(tabDatas.get(i))) {
                        isUpdate = true;
                        break;
                    }
                }
            } else {
                isUpdate = true;
            }
        }
        return isUpdate;
    }

    @Override
    public void onUpdateCheckDone() {
        // UpdateCheckHelper calls this when its check ends, clearing the config cache again after
        // initData's clear.
        presenter.clearConfigCache();
    }

    @Override
    public void showToast(String content) {
        // Null or empty messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(content)) {
            ToastUtils.show(content);
        }
    }

    @Override
    public void onUserInfoChanged() {

    }

    @Override
    public void onBindPhoneSuccess() {

    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void onBusCall(String msg, Object... args) {
        // 接收更新APP相关数据消息
        if ("MSG_REFRESH_APP_DATA".equals(msg)) {
            if (appDataRefresher == null) {
                appDataRefresher = new SplashPresenter(null);
            }
            appDataRefresher.loadAppData();
        } else if ("MSG_CURR_IS_RECOMMEND_PAGE".equals(msg)) {
            Object arg = args[0];
            if (arg instanceof Boolean) {
                isRecommendPage = (Boolean) arg;

                // 推荐页
                if (isRecommendPage) {
                    ExposureTracker.start();
                    if (bannerFloatClosed) {
                        // banner浮标
                        binding.layoutBannerFloat.setVisibility(View.GONE);
                    } else {
                        // banner浮标
                        HomeFloatInfo floatInfoBanner = AppConfig.sBannerFloat;
                        loadFloatBanner(floatInfoBanner, binding.ivBannerFloat, binding.ivBannerFloatClose, binding.layoutBannerFloat);
                        ExposureTracker.trackExposure(binding.layoutFloatArea, binding.layoutBannerFloat);
                    }
                } else {
                    ExposureTracker.stop();
                    // 非推荐页隐藏Banner浮标
                    binding.layoutBannerFloat.setVisibility(View.GONE);
                }
            }
        } else if ("MSG_SHOW_PROMOTION_HD_FLOAT".equals(msg)) {
            // The float is skipped while already visible. It needs promotion 5 to have a first
            // banner with both an image URL and a cover URL; the cover shows in the float, and the
            // full image loads only on tap.
            if (binding.layoutPromotionHdFloat.getVisibility() == View.VISIBLE) {
                return;
            }
            final PromotionConfigItem promotionHd = PromotionManager.getPromotion(5);
            if (promotionHd == null
                    || promotionHd.getBanners() == null
                    || promotionHd.getBanners().isEmpty()
                    || promotionHd.getBanners().get(0) == null
                    || TextUtils.isEmpty(promotionHd.getBanners().get(0).getImageUrl())) {
                return;
            }
            BannerMsgInfo bannerInfo = promotionHd.getBanners().get(0);
            final String imageUrl = bannerInfo.getImageUrl();
            String coverUrl = bannerInfo.getCoverUrl();
            if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(coverUrl)) {
                return;
            }
            binding.layoutPromotionHdFloat.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.getAppContext()).load(coverUrl).into(binding.ivPromotionHdFloat);
            binding.ivPromotionHdFloatClose.setOnClickListener(this::hidePromotionFloat);
            binding.layoutPromotionHdFloat.setOnClickListener(v -> onPromotionFloatClick(imageUrl, bannerInfo, v));
        }
    }

    /**
     * Static accessors that FloatBannerTarget and FloatClickListener use to reach this activity's
     * binding, recommend-page state and click reporting.
     */
    public static AppActivityMainBinding getBinding(MainActivity activity) {
        return activity.binding;
    }

    public static boolean isRecommendPageStatic(MainActivity activity) {
        return activity.isRecommendPage;
    }

    public static void reportFloatClickStatic(MainActivity activity, int viewId, String feature) {
        activity.reportFloatClick(viewId, feature);
    }

    /**
     * These setters return the value passed in. The newbie, banner and video flags stop their
     * badges from loading in refreshFloatViews; activityFloatClosed is not read in this class.
     * Login resets all but the banner flag.
     */
    public static boolean setNewbieFloatClosed(MainActivity activity, boolean closed) {
        activity.newbieFloatClosed = closed;
        return closed;
    }

    public static boolean setActivityFloatClosed(MainActivity activity, boolean closed) {
        activity.activityFloatClosed = closed;
        return closed;
    }

    public static boolean setBannerFloatClosed(MainActivity activity, boolean closed) {
        activity.bannerFloatClosed = closed;
        return closed;
    }

    public static boolean setVideoFloatClosed(MainActivity activity, boolean closed) {
        activity.videoFloatClosed = closed;
        return closed;
    }
}
