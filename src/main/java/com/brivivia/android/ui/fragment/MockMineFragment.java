/*
 * Builds the "mine" page: the user's avatar and account or a login button, a grid of entry points,
 * and a title bar that fades in as the page scrolls. onViewCreated loads user info, asks
 * UserInfoPresenter for the page config, sizes the title bar to the status bar, and hooks the
 * scroll and pull-to-refresh listeners. The presenter calls back into showMineConfig, which ends
 * the refresh spinner, and refreshUserInfo, which redraws the user section. Each scroll event
 * stores scrollY and calls updateScrollViews, which derives one ratio from scrollY. That ratio
 * drives the title alpha, the settings icon, the divider and the status-bar style.
 */
package com.brivivia.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.databinding.AppFragmentMockMineBinding;
import com.brivivia.android.ui.activity.Mock6Activity;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.common.utils.DensityUtils;
import com.bumptech.glide.Glide;

import app.main.AppRouter;

import util.ApkUtils;
import util.StatusBarHelper;

import util.ToastUtils;

import account.UserSession;

import app.presenter.UserInfoPresenter;

public class MockMineFragment extends BaseMvpFragment<UserInfoPresenter> implements UserInfoPresenter.UserInfoView, View.OnClickListener {

    public AppFragmentMockMineBinding binding;

    /**
     * Scroll progress clamped to 0..1, recomputed from scrollY on each update.
     */
    public float scrollRatio = 0f;
    /**
     * Latest vertical scroll offset in pixels, written by onScrollChanged.
     */
    public int scrollY;
    /**
     * Status bar height in pixels, used to size the status bar spacer and the title bar.
     */
    public int statusBarHeight;

    @Override
    public View createContentView() {
        binding = AppFragmentMockMineBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Only stops the pull-to-refresh spinner. The config object itself is not read here.
     */
    @Override
    public void showMineConfig(MineConfigResp mineConfigResp) {
        // Skips the update when the fragment is no longer attached to a live activity, so binding
        // is not touched after the screen is gone.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void refreshUserInfo() {
        // Uses the same attachment guard as showMineConfig before redrawing the user section.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        loadUserInfo();
    }

    /**
     * The ratio is scrollY over 60dp in pixels, capped at 1. For example, at a density of 3, max
     * is 180px, so scrollY 90 gives 0.5 and scrollY 400 gives 1. Title background and content
     * alpha equal the ratio. Below 0.5, the settings icon alpha is 1 - r*1.5, so r=0.4 gives 0.4.
     * From 0.5 on, it is 0.25 + (r-0.5)*1.5, giving 0.25 at 0.5 and 1.0 at 1. At 0.5 the icon also
     * switches to the black drawable.
     */
    public final void updateScrollViews() {
        int maxScrollY = DensityUtils.dp2px(60.0F); // 最大滚动范围60dp
        scrollRatio = scrollY * 1.0f / maxScrollY;
        if (scrollRatio > 1f) {
            scrollRatio = 1f;
        }


        // 滚动到底时才显示
        if (binding.viewDivider != null) {
            // The divider is shown only at exactly full progress, meaning scrolled at least 60dp.
            binding.viewDivider.setVisibility(scrollRatio == 1f ? View.VISIBLE : View.GONE);
        }

        // 透明度随滚动比例变化
        binding.viewTitleBg.setAlpha(scrollRatio);
        binding.viewTitleContent.setAlpha(scrollRatio);
        // 根据滚动比例切换的设置图标
        binding.ivSetting.setImageResource(scrollRatio > 0.5 ? R.drawable.app_ic_mine_setting_black : R.drawable.app_ic_mine_setting);
        // 设置图标的透明度随滚动比例变化
        if (scrollRatio < 0.5) {
            binding.ivSetting.setAlpha((float) (1f - scrollRatio * 1.5));
        } else {
            binding.ivSetting.setAlpha((float) (0.25 + (scrollRatio - 0.5) * 1.5));
        }
        applyStatusBarStyle(scrollRatio >= 0.5);
    }

    /**
     * Passing dark=true asks for a non-light status bar, so the flag is inverted before it goes to
     * the helper.
     */
    public final void applyStatusBarStyle(boolean dark) {
        StatusBarHelper.setLightStatusBar(getActivity(), !dark);
    }

    /**
     * Logged-in users get the circle-cropped avatar, with the default head image as both
     * placeholder and error image, plus nickname and account. Logged-out users get the default
     * head and the login button. Each branch sets both views' visibility, so switching state in
     * either direction works.
     */
    public final void loadUserInfo() {
        if (UserSession.isLogin()) { //已登录显示用户信息
            Glide.with(this)
                    .asBitmap()
                    .load(UserSession.getAvatarUrl())
                    .placeholder(R.drawable.app_ic_head_default)
                    .error(R.drawable.app_ic_head_default)
                    .circleCrop()
                    .into(binding.ivHead);
            binding.tvNickname.setText(UserSession.getNickname()); //用户名称
            binding.tvAccount.setText("账号：" + UserSession.getUserName());
            binding.alphaButtonLogin.setVisibility(View.GONE);
            binding.layoutUserInfo.setVisibility(View.VISIBLE);
        } else { //没有登录就显示默认的头像和登录按钮
            binding.ivHead.setImageResource(R.drawable.app_ic_head_default);
            binding.alphaButtonLogin.setVisibility(View.VISIBLE);
            binding.layoutUserInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Routes taps by view id. The edit, head and feedback entries send logged-out users to login
     * and stop there. The coin entry also shows a toast first. Settings, gifts, privacy, protocol
     * and vouchers open without a login check.
     */
    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alpha_button_login:
                AppRouter.openLogin();
                break;
            case R.id.iv_edit:
            case R.id.iv_head:
                if (!UserSession.isLogin()) {
                    AppRouter.openLogin();
                    return;
                }
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_setting:
                AppRouter.startSetting();
                break;
            case R.id.layout_gift: //礼包
                AppRouter.openGiftList();
                break;
            case R.id.layout_jinbi: //金币
                if (!UserSession.isLogin()) {
                    ToastUtils.show("请先登录");
                    AppRouter.openLogin();
                } else {
                    AppRouter.startCoinCharge();
                }
                break;
            case R.id.layout_user_feedback:
                if (!UserSession.isLogin()) {
                    AppRouter.openLogin();
                    return;
                }
                // The numeric code and label are passed to the feedback route as they stand.
                AppRouter.openFeedback(7, "盒子问题");
                break;
            case R.id.layout_user_privacy:
                AppRouter.openWebUrl(SdkGlobalConfig.getInstance().getPrivacyUrl());
                break;
            case R.id.layout_user_protocol:
                AppRouter.openWebUrl(SdkGlobalConfig.getInstance().getProtocolUrl());
                break;
            case R.id.layout_voucher: //代金券
                // The voucher list receives this fragment's page source.
                AppRouter.openMyCoupons(getPageSource());
                break;
            default:
                break;
        }
    }

    /**
     * User info and config are requested first. Then the title bar is sized to the status bar
     * height plus 48dp, and scroll and refresh listeners are attached. If the page is already
     * visible, the scroll-driven views are drawn once without waiting for a scroll.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadUserInfo();
        presenter.loadMineConfig();

        statusBarHeight = ActivityUtils.getStatusBarHeight(getActivity());
        binding.viewStatusBar.getLayoutParams().height = statusBarHeight;
        binding.layoutTitle.getLayoutParams().height = statusBarHeight + DensityUtils.dp2px(48.0F);

        // The cast selects the custom scroll view's listener type for the method reference.
        binding.scrollView.setOnScrollChangeListener((CanListenScrollNestedScrollView.OnScrollChangeListener) this::onScrollChanged);

        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        // A pull re-requests the config, and showMineConfig stops the spinner when it arrives.
        binding.refreshLayout.setOnRefreshListener(this::refreshData);

        // The optional section is hidden when either static flag on the two activities is set.
        if (Mock6Activity.sIsRunning || MockActivity.sShowMarketTab) {
            binding.layoutOptional.setVisibility(View.GONE);
        }

        if (getUserVisibleHint()) {
            updateScrollViews();
        }

    }

    /**
     * Only the vertical offset is kept; the other arguments are ignored.
     */
    private void onScrollChanged(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.scrollY = scrollY;
        updateScrollViews();
    }

    public static MockMineFragment newInstance() {
        return new MockMineFragment();
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    /**
     * binding is null until createContentView runs. The check keeps visibility changes before view
     * creation from reaching the views.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && binding != null) {
            updateScrollViews();
        }
    }

    private void refreshData() {
        presenter.loadMineConfig();
    }
}
