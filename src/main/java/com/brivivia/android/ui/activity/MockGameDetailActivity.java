/*
 * Shows a game's detail page with a single gift tab under a sticky header whose title bar fades in
 * as the content scrolls. onCreate reads the app id and name from the intent, builds the views and
 * asks the MockGameDetailPresenter to load the detail. The presenter is built with this activity
 * as its Callback, and onDetailLoaded stores appInfo, hands the gift lists to the GameGiftFragment
 * and fills the header. The scroll listener derives scrollRatio, capped at 1. updateTitleAlpha
 * turns that shared ratio into title background alpha, title text visibility, back icon and status
 * bar style, but only once appInfo has a landscape thumbnail.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityMockGameDetailBinding;
import com.brivivia.android.ui.fragment.GameGiftFragment;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.common.utils.DensityUtils;
import com.brivivia.sdk.ui.adapter.ViewPagerAdapter;

import presenter.MockGameDetailPresenter;
import util.ApkUtils;
import helper.AppTagBinder;
import util.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import widget.LoadingStateView;

public class MockGameDetailActivity extends BaseTitleActivity<MockGameDetailPresenter>
        implements MockGameDetailPresenter.Callback, View.OnClickListener {

    // 整个布局
    public AppActivityMockGameDetailBinding binding;
    public ProgressDialog progressDialog;
    /**
     * Measured in onCreate before initViews, which adds it to the title background height, the
     * sticky distance and the header minimum height.
     */
    public int statusBarHeight;
    /**
     * 标题栏高度
     */
    public int titleHeight;
    /**
     * 滚动系数
     */
    public float scrollRatio = 0.0f;
    // 从其他界面传递过来的参数
    public String appId;
    public String appName;
    public Drawable bgDrawable;
    public LoadingStateView statusView;
    /**
     * Null until the first successful load; bindAppInfo and updateTitleAlpha read it, and
     * updateTitleAlpha does nothing while it is null.
     */
    public AppInfo appInfo;
    // ViewPage 相关的
    public String[] tabTitles = new String[]{"礼包"};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ViewPagerAdapter pagerAdapter;
    public int currentTab = 0;
    // 游戏礼包的Fragment
    public GameGiftFragment giftFragment;
    
    /**
     * Passes this activity, which implements MockGameDetailPresenter.Callback, so the presenter
     * can report results to the callback methods below.
     */
    @Override
    public MockGameDetailPresenter createPresenter() {
        return new MockGameDetailPresenter(this);
    }

    @Override
    public void onLoadReset() {

        // Returns the page to its loading look: spinner shown, title background fully opaque
        // (alpha 255) and title text visible, undoing any fade left by earlier scrolling.
        if (statusView != null) {
            statusView.showLoading();
        }
        Drawable background = binding.titleBg.getBackground();
        if (background != null) {
            background.setAlpha(255);
        }

        titleView.setAlpha(1f);
    }

    @Override
    public void onDetailLoaded(AppInfo appInfo, List<AppInfo> topRecomList, List<GiftInfo> giftList, List<GiftInfo> exclusiveList,
                               ShareInfo shareInfo, Long pv) {
        // Skips all view work when the activity is finishing or gone, since the callback may come
        // after the user has left.
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }

        if (statusView != null) {
            statusView.showContent();
        }

        // Stored before bindAppInfo and updateTitleAlpha run, because both read this field.
        this.appInfo = appInfo;
        // 更新 礼包
        giftFragment.setGiftData(appInfo, giftList, exclusiveList);

        bindAppInfo();
        // 更新标题和背景色
        updateTitleAlpha();

    }

    @Override
    public void onLoadFailed() {
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        if (statusView != null) {
            // The retry handler calls loadData again with the same appId, so a failed load can be
            // repeated without recreating the activity.
            statusView.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    @Override
    public void onRetryRequired() {

    }

    @Override
    public void onLoginRequired() {

    }

    @Override
    public View createContentView() {
        // binding stays null until this runs, and initViews and every later method dereference it.
        binding = AppActivityMockGameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void initParams() {
        appId = getIntent().getStringExtra("key_app_id");
        appName = getIntent().getStringExtra("key_app_name");
        // mutate() gives this drawable its own state, so the alpha set in updateTitleAlpha does
        // not change other uses of the same white color resource.
        bgDrawable = getResources().getDrawable(R.color.ppx_view_white).mutate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: statusBarHeight and the intent values must be set before initViews, which
        // reads statusBarHeight, appName and bgDrawable, and loadData runs last so its callbacks
        // find the views built.
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTranslucent(this, Boolean.FALSE);
        statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        initParams();
        initViews();
        loadData();
    }

    public final void initViews() {
        // Limits the title text to half the screen width and centers it.
        titleView.setWidth(DensityUtils.getScreenSize()[0] / 2);
        titleView.setGravity(Gravity.CENTER);
        // 标题栏背景
        binding.titleBg.getLayoutParams().height = DensityUtils.dp2px(49.0f) + statusBarHeight;
        // ProgressDialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // 触发悬浮需要滚动的距离
        titleHeight = (int) getResources().getDimension(R.dimen.ppx_common_title_height);
        // Uses the title bar plus status bar height, for example 144 + 72 = 216 px, as the sticky
        // distance; the same sum becomes the header's minimum height below.
        binding.stickyNavLayout.setDonotToScrollDistance(titleHeight + statusBarHeight);
        binding.stickyNavLayout.setDisableScoll(false);
        // content 至少高度
        ((RelativeLayout) binding.headerContainer.getParent()).setMinimumHeight(titleHeight + statusBarHeight);
        // 初始化ViewPage 和 Header
        giftFragment = GameGiftFragment.newInstance();
        fragments.add(giftFragment);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The badge counts are a zero array as long as tabTitles, so the single tab starts with
        // count 0.
        binding.indicator.setTitlesAndCounts(tabTitles, new int[tabTitles.length]);
        pagerAdapter.setFragments(fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(2);
        // 初始化 LoadingView
        statusView = new LoadingStateView(binding.stickyNavLayout);
        // 更新标题 和  标题背景
        setPageTitle(appName + "");

        // The mutable white drawable becomes the title background so updateTitleAlpha can fade it,
        // and the title bar layout is made transparent so only this background shows.
        binding.titleBg.setBackgroundDrawable(bgDrawable);
        binding.titleBar.layoutTitle.setBackgroundResource(android.R.color.transparent);
        // 事件监听
        initListeners();
        // 设置默认的tab
        setCurrentTab(currentTab);
        getPageHelper().attachViewPager(binding.viewPager);
    }

    public final void initListeners() {
        // 设置ViewPage 的当前显示Tab 和 指示器的滚动
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.indicator.updateScroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                binding.indicator.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Indicator 点击时，设置当前tab
        binding.indicator.setOnIndicatorItemClickListener(this::onTabSelected);
        int refreshDistance = getResources().getDisplayMetrics().heightPixels / 2;
        // 滚动时标题栏的渐变
        binding.stickyNavLayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {

            @Override
            public void onStickChanged(boolean isStick) {

            }

            /**
             * 处理滚动过程中的 背景 和 标题的渐变
             */
            @Override
            public void onScrollYChanged(int totalScrollY) {
                int maxShowColorHeight = DensityUtils.dp2px(110.0f);
                // The scroll distance divided by 110dp, capped at 1: with 110dp = 330 px at
                // density 3, a scroll of 165 px gives 0.5 and 500 px gives 1.0.
                scrollRatio = totalScrollY * 1.0f / maxShowColorHeight;
                if (scrollRatio > 1.0f) {
                    scrollRatio = 1.0f;
                }
                updateTitleAlpha();
            }
        });
    }

    public final void loadData() {
        // Requests the detail for the id read from the intent; the result is handled by the
        // Callback methods above.
        presenter.loadDetail(appId);
    }

    public final void bindAppInfo() {
        setPageTitle(appInfo.getAppName() + "");

        binding.headerContainer.setVisibility(View.GONE);
        binding.headerExtra.setVisibility(View.GONE);
        binding.tvName.setText(appInfo.getAppName() + "");
        binding.tvSubtitle.setText(appInfo.getSimpleIntro() + "");
        // The subtitle is hidden when the intro is empty, and the size is hidden below 1, so a
        // size of 0 shows no size text.
        binding.tvSubtitle.setVisibility(TextUtils.isEmpty(appInfo.getSimpleIntro()) ? View.GONE : View.VISIBLE);
        binding.tvSize.setVisibility(appInfo.getSize() >= 1 ? View.VISIBLE : View.GONE);
        binding.tvSize.setText(ApkUtils.formatFileSize(appInfo.getSize()) + "");
        AppTagBinder.bind(binding.tvTags, binding.tvTags, appInfo);
        // Copies the tag view's visibility after AppTagBinder.bind has run, so the divider appears
        // only alongside visible tags.
        binding.tagsDivider.setVisibility(binding.tvTags.getVisibility());
    }

    private void onTabSelected(int index) {
        setCurrentTab(index);
    }

    public final void setCurrentTab(int tabIndex) {
        // When the page changes, the pager's listener moves the indicator; currentTab records the
        // index.
        binding.viewPager.setCurrentItem(tabIndex);
        currentTab = tabIndex;
    }

    @Override
    public void onClick(View v) {
    }

    public final void updateTitleAlpha() {
        // Leaves the title in its opaque state from onLoadReset when there is no detail yet or the
        // app has no landscape thumbnail.
        if (appInfo == null || TextUtils.isEmpty(appInfo.getMediaThumbLandscape()))
            return;
        // 标题背景的透明度改变
        Drawable background = binding.titleBg.getBackground();
        if (background != null) {
            // Background alpha follows the ratio: 0.5 gives (int)(0.5 × 255) = 127 and 1 gives
            // 255. Title text stays hidden until the ratio is exactly 1, the back icon leaves
            // app_ic_video_back once the ratio is above 0, and the light status bar style applies
            // only at 0.
            background.setAlpha((int) (scrollRatio * 0xff));
        }
        // 标题栏文字透明度改变
        titleView.setAlpha(scrollRatio != 1 ? 0 : 1);
        // 返回按钮图片更换
        backView.setImageResource(scrollRatio == 0 ? R.drawable.app_ic_video_back : R.drawable.ppx_ic_title_back);
        // 状态栏字体颜色的变化
        StatusBarHelper.setLightStatusBar(this, scrollRatio == 0);
    }

}
