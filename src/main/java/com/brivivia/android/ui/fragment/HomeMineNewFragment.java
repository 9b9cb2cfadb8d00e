/*
 * Drives the "我的" tab screen. It asks the presenter for the mine configuration when the view is
 * created and on pull-to-refresh. The presenter answers through showMineConfig, which renders the
 * config, and through refreshUserInfo, which redraws the header and balances from UserSession.
 * RedDotManager callbacks set the message badge and a shake that repeats every 3 seconds. Bus
 * events push unread counts into the service grid. Views are reached through the binding created
 * in createContentView, and clicks that open login share a 1.5 second throttle.
 */
package com.brivivia.android.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.databinding.AppFragmentPersonalCenterNewBinding;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.adapter.PesonalModuleListAdapter;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.android.ui2.debug.CustomerDebugActivity;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.utils.DensityUtils;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.bumptech.glide.Glide;

import app.main.AppPreferences;
import app.main.RedDotManager;
import app.main.CountdownManager;
import app.main.AppRouter;
import app.main.ChannelHelper;

import viewutil.ViewStyleUtil;

import java.util.ArrayList;
import java.util.List;

import util.BusRegistry;
import util.ToastUtils;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.presenter.UserInfoPresenter;

import log.Logger;
import account.UserSession;
import core.AppContext;
import stats.ClassSelectionTracker;
import tracker.ActionTracker;
import events.MineConfigNotifier;
import result.BusArgs;
import config.AppConfig;
import dialog.CommonDialog;
import lifecycle.ActivityStack;

public class HomeMineNewFragment extends BaseMvpFragment<UserInfoPresenter> implements UserInfoPresenter.UserInfoView, View.OnClickListener, RedDotManager.RedDotListener, BusRegistry.BusListener {
    /**
     * Assigned in createContentView; every UI method here reads it without a null check, so they
     * all rely on that having run first.
     */
    public AppFragmentPersonalCenterNewBinding binding;

    /**
     * -1 means no login-opening click has been accepted yet; checkLoginClickTooFast compares the
     * current time against this value.
     */
    public long lastClickTime = -1l;

    /**
     * Builds the label passed to ClassSelectionTracker: "设置" becomes "我的-设置", while null or empty
     * gives "".
     */
    public static String prefixTitle(String title) {
        return TextUtils.isEmpty(title) ?
                "" : "我的-" + title;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 未读消息 摇晃动画
    ///////////////////////////////////////////////////////////////////////////
    public final Runnable shakeRunnable = new Runnable() {
        @Override
        public void run() {
            // The shake only continues while the number badge or the plain dot is visible; once
            // both are hidden, this run does not reschedule and the chain ends.
            if (binding.tvMsgCount.getVisibility() == View.VISIBLE || binding.viewMsgDot.getVisibility() == View.VISIBLE) {
                // Also stops the chain when the host activity or this fragment is no longer alive,
                // so no animation is started on a dead screen.
                if (ActivityUtils.isActivityAlive(getContext()) && ActivityUtils.isActivityAlive(HomeMineNewFragment.this)) {
                    try {
                        if (getContext() != null) {
                            Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.app_shake);
                            binding.ivMsg.startAnimation(shake);
                            // Re-posting from inside the run keeps the shake repeating every 3
                            // seconds for as long as a badge stays visible.
                            startShakeAnim();
                        } else {
                            Logger.log("btgo", "Animation报错,getContext为空");
                        }
                    } catch (Exception e) {
                        Logger.log("btgo", "Animation报错,error=" + e.getMessage());
                    }
                }
            }
        }
    };

    public final void startShakeAnim() {
        // Removing pending copies first keeps at most one shake queued, even though updateRedDot
        // calls this on every red dot change.
        binding.ivMsg.removeCallbacks(shakeRunnable);
        binding.ivMsg.postDelayed(shakeRunnable, 3000);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 服务动画
    ///////////////////////////////////////////////////////////////////////////
    public Runnable serviceAnimRunnable = new Runnable() {
        @Override
        public void run() {
            // When serviceViews is empty nothing is animated and nothing is rescheduled, so the
            // loop stops.
            if (serviceViews != null && serviceViews.size() > 0) {
                if (ActivityUtils.isActivityAlive(getContext()) && ActivityUtils.isActivityAlive(HomeMineNewFragment.this)) {
                    for (int i = 0; i < serviceViews.size(); i++) {
                        // The try sits inside the loop, so one view that throws does not stop the
                        // fade on the remaining views.
                        try {
                            TextView textView = serviceViews.get(i);
                            if (textView != null && textView.getVisibility() == View.VISIBLE) {
                                if (getContext() != null) {
                                    Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.app_fade_alpha_in);
                                    textView.startAnimation(shake);
                                } else {
                                    Logger.log("btgo", "serviceAnimation报错,getContext为空");
                                }
                            }
                        } catch (Exception e) {
                            Logger.log("btgo", "serviceAnimation报错,error=" + e.getMessage());
                        }
                    }
                    // Reschedules after the loop, even if some items threw, giving a fade-in every
                    // 3 seconds while the list is non-empty and the screen is alive.
                    startServiceAnim();
                }
            }
        }
    };

    public final void startServiceAnim() {
        // Posted on the root view, and cleared first so only one fade cycle is ever pending.
        binding.getRoot().removeCallbacks(serviceAnimRunnable);
        binding.getRoot().postDelayed(serviceAnimRunnable, 3000);
    }

    public final void updateRedDot() {
        // Three outcomes follow: a number when the count is positive, a plain dot when there is no
        // count but shouldShowRedDot is true, otherwise nothing.
        int count = RedDotManager.getInstance().getRedDotCount(4);
        if (count > 0) {
            startShakeAnim();
            binding.tvMsgCount.setVisibility(View.VISIBLE);
            binding.viewMsgDot.setVisibility(View.GONE);
            String redCount = String.valueOf(count);
            // Caps the text width: a count of 7 shows "7", and 150 shows "99+".
            if (count > 99) {
                redCount = "99+";
            }
            binding.tvMsgCount.setText(redCount);
        } else if (RedDotManager.getInstance().shouldShowRedDot(4)) {
            binding.tvMsgCount.setVisibility(View.GONE);
            binding.viewMsgDot.setVisibility(View.VISIBLE);
            startShakeAnim();
        } else {
            binding.tvMsgCount.setVisibility(View.GONE);
            binding.viewMsgDot.setVisibility(View.GONE);
        }
    }

    /**
     * Start of the current 4-second window for the title bar long-press gesture that opens the
     * debug screen.
     */
    public long longPressStartTime;
    public int clickCount;

    public static HomeMineNewFragment newInstance() {
        return new HomeMineNewFragment();
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public View createContentView() {
        // Inflated with the fragment's own inflater; the root returned here is what the fragment
        // displays.
        binding = AppFragmentPersonalCenterNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onRedDotChanged() {
        // Every red dot change re-runs the full badge logic, which also restarts the shake timer
        // when a badge is shown.
        updateRedDot();
    }

    @Override
    public void refreshUserInfo() {
        // The presenter may answer after the screen is closing; touching views then would be
        // wasted, so the call is dropped.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }

        updateUserInfoView();
    }

    @Override
    public void showMineConfig(MineConfigResp config) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        // Stops the spinner here because this callback answers both the first load and each
        // pull-to-refresh.
        binding.refreshLayout.setRefreshing(false);
        Logger.log(CountdownManager.TAG, "onGotMineDataFinish倒计时参数：" + config.getActEndTime());
        // Stopping before setting the new end time keeps a timer from an earlier response from
        // running on; an end time of 0 or less leaves it stopped.
        CountdownManager.getInstance().stopTimer();
        CountdownManager.getInstance().setEndTime(config.getActEndTime());
        if (config.getActEndTime() > 0) {
            CountdownManager.getInstance().startTimer();
        }
        if (UserSession.isLogin()) {
            // The newbie float is refreshed only for a logged-in user inside MainActivity; other
            // hosts are skipped.
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).updateNewbieFloat();
            }
        }

        // 福利币信息
        if (config.getShowWelfare() == 1) {
            // The entry is only ever shown here, never hidden, and welfareTips keeps its earlier
            // value whenever showWelfare is not 1.
            binding.llWelfareCoin.setVisibility(View.VISIBLE);
            binding.llWelfareCoin.setOnClickListener(this);
            welfareTips = config.getWelfareTips();
        }
        //      勋章墙
        if (UserSession.isLogin()) {
            // The medal wall comes from the cached session user, not from the config response.
            List<MedalInfo> list = UserSession.getUserInfo().getMedalList();
            binding.medalWallView.setDatas(list);
        }

        // Clearing before adding makes each refresh replace the grid rather than append to it; a
        // null module hides the section and leaves the adapter empty.
        userAdapter.clearData();

        if (config.getNewModule2() != null) {
            binding.layoutUserModule.setVisibility(View.VISIBLE);

            userAdapter.addData(config.getNewModule2());
            userAdapter.notifyDataSetChanged();
        } else {
            binding.layoutUserModule.setVisibility(View.GONE);
        }
        // 服务
        serviceAdapter.clearData();

        if (config.getNewModule3() != null) {
            binding.layoutServiceModule.setVisibility(View.VISIBLE);

            serviceAdapter.addData(config.getNewModule3());
            serviceAdapter.notifyDataSetChanged();

        } else {
            binding.layoutServiceModule.setVisibility(View.GONE);
        }

        // 公告
        String noticeText = UserSession.getNoticeText();
        // Notice text also comes from the session; an empty or null text hides the notice block.
        if (!TextUtils.isEmpty(noticeText)) {
            binding.layoutNotice.getRoot().setVisibility(View.VISIBLE);
            binding.layoutNotice.tvNotice.setText(noticeText);
        } else {
            binding.layoutNotice.getRoot().setVisibility(View.GONE);
        }

        // 超级会员卡
        MineConfigResp.SuperCardInfo info = config.getSuperCardInfo();
        if (info != null && !TextUtils.isEmpty(info.getBgImg())) {
            // A CustomTarget is used because the drawable goes to superCardView's own
            // setImgBackground rather than into an ImageView; the application context ties the
            // load to the app's lifetime instead of the fragment's.
            Glide.with(BaseApplication.getAppContext()).load(info.getBgImg()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (binding.superCardView != null)
                        binding.superCardView.setImgBackground(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
        if (info != null && !TextUtils.isEmpty(info.getIcon())) {
            // Placeholder and error use the same default icon, so that icon shows while loading
            // and stays if the download fails.
            Glide.with(BaseApplication.getAppContext()).load(info.getIcon()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.app_ic_mine_level_super_card).error(R.drawable.app_ic_mine_level_super_card).into(binding.ivSuperCardIcon);
        }
        // 超级会员卡活动体验卡
        if (!TextUtils.isEmpty(config.getSuperCardEnterImg())) {
            binding.ivSuperCardEnter.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.getAppContext()).asBitmap().load(config.getSuperCardEnterImg()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    try {
                        binding.ivSuperCardEnter.setImageBitmap(resource);
                        ViewGroup.LayoutParams layoutParams = binding.ivSuperCardEnter.getLayoutParams();
                        // Keeps the image's aspect ratio at screen width minus 24dp, with 1F
                        // forcing float maths. Example: 1080px screen, 24dp = 72px, gives 1008; a
                        // 750x300 image becomes 1008*300/750 = 403px high.
                        layoutParams.height = (int) (1F * (DensityUtils.getScreenSize()[0] - DensityUtils.dp2px(24)) * resource.getHeight() / resource.getWidth());
                        binding.ivSuperCardEnter.setLayoutParams(layoutParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                }
            });
        } else {
            binding.ivSuperCardEnter.setVisibility(View.GONE);
        }
        // 超级会员卡活动体验卡
        binding.ivSuperCardEnter.setOnClickListener(this::onWelfareClick);
        // Fired last, so anything it notifies sees a fully rendered screen.
        MineConfigNotifier.notifyLoaded();
    }

    private void onWelfareClick(View view) {
        AppRouter.startSuperCard(getPageSource());
    }

    public final void updateUserInfoView() {
        //处理用户信息栏显示
        if (UserSession.isLogin()) {
            // The logged-in style also tints the header icon and shows the account, login info and
            // tag blocks.
            ViewStyleUtil.applyLoginStyle(binding.layoutUserHeader);
            ViewStyleUtil.applyColor(binding.ivHeaderIcon, AppContext.get().getResources().getColor(R.color.ppx_text_title));
            binding.tvUid.setText("uid：" + UserSession.getUserId());
            binding.tvNickname.setText(UserSession.getNickname());
            binding.alphaButtonLogin.setVisibility(View.GONE);
            binding.layoutAccount.setVisibility(View.VISIBLE);
            binding.layoutLoginInfo.setVisibility(View.VISIBLE);
            binding.layoutUserTags.setVisibility(View.VISIBLE);
        } else {
            ViewStyleUtil.applyLogoutStyle(binding.layoutUserHeader);
            // Hiding both badges here also ends the shake chain, because shakeRunnable finds
            // neither badge visible.
            binding.tvMsgCount.setVisibility(View.GONE);
            binding.viewMsgDot.setVisibility(View.GONE);
            binding.alphaButtonLogin.setVisibility(View.VISIBLE);
            binding.layoutAccount.setVisibility(View.GONE);
            binding.layoutLoginInfo.setVisibility(View.GONE);
            binding.layoutUserTags.setVisibility(View.INVISIBLE);
        }
        binding.tvCoinTitle.setText(DensityUtils.formatCoinName(getString(R.string.ppx_go_coin)));
        updateUserText();

        if (UserSession.isLogin()) {
            // The feature badge stays visible until the game preference screen has been opened
            // once.
            boolean isShow = AppPreferences.getInstance().hasOpenedGamePreferenceActivity();
            binding.viewFeatureBadge.setVisibility(isShow ? View.GONE : View.VISIBLE);
        } else {
            binding.viewFeatureBadge.setVisibility(View.GONE);
        }
    }

    public final void updateUserText() {
        // Logged in: real balances in the title color. Logged out: every value shows "--" in the
        // hint color.
        if (UserSession.isLogin()) {
            binding.tvCoinValue.setText(UserSession.getCoinText());
            binding.tvCoinValue.setTextColor(AppContext.get()
                    .getResources()
                    .getColor(R.color.ppx_text_title));
            binding.tvTicketValue.setText(UserSession.getTicketText());
            binding.tvTicketValue.setTextColor(AppContext.get()
                    .getResources()
                    .getColor(R.color.ppx_text_title));
            binding.tvIntegralValue.setText(UserSession.getIntegralText());
            binding.tvIntegralValue.setTextColor(AppContext.get()
                    .getResources()
                    .getColor(R.color.ppx_text_title));
            binding.tvWelfareCoinValue.setText(UserSession.getWelfareCoinText());
            binding.tvWelfareCoinValue.setTextColor(AppContext.get()
                    .getResources()
                    .getColor(R.color.ppx_text_title));
        } else {
            binding.tvCoinValue.setText("--");
            binding.tvCoinValue.setTextColor(AppContext.get()
                    .getResources()
                    .getColor(R.color.ppx_text_hint));
            binding.tvTicketValue.setText("--");
            binding.tvTicketValue.setTextColor(AppContext.get()
                    .getResources()
                    .getColor(R.color.ppx_text_hint));
            binding.tvIntegralValue.setText("--");
            binding.tvIntegralValue.setTextColor(AppContext.get()
                    .getResources()
                    .getColor(R.color.ppx_text_hint));
            binding.tvWelfareCoinValue.setText("--");
            binding.tvWelfareCoinValue.setTextColor(AppContext.get()
                    .getResources()
                    .getColor(R.color.ppx_text_hint));
        }
    }

    public int statusBarHeight;

    /**
     * Both adapters are created in onViewCreated; showMineConfig uses them without null checks.
     */
    public PesonalModuleListAdapter userAdapter;

    public PesonalModuleListAdapter serviceAdapter;

    /**
     * Last vertical offset reported by the scroll listener; nothing else in this class reads it.
     */
    public int scrollY;
    public float scrollAlpha = 0.0f;
    public RelativeLayout headerLayout = null;

    public ArrayList<TextView> serviceViews = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setPageName("我的");

        // The extra entry block is shown or hidden purely by channel configuration.
        if (ChannelHelper.isEntryEnabled()) {
            binding.layoutExtraEntry.setVisibility(View.VISIBLE);
        } else {
            binding.layoutExtraEntry.setVisibility(View.GONE);
        }
        // Renders the header from the cached session straight away, then requests the config,
        // which arrives later through showMineConfig.
        updateUserInfoView();

        // 发送初始化数据刷新的请求
        presenter.loadMineConfig();

        // 监听红点变化通知
        RedDotManager.getInstance().addListener(this);
        // 更新红点
        updateRedDot();

        // The filing line keeps its layout default when no filing number is configured.
        if (!TextUtils.isEmpty(AppConfig.filingNumber)) {
            binding.tvFilingNumber.setText("App备案：" + AppConfig.filingNumber);
        }

        statusBarHeight = ActivityUtils.getStatusBarHeight(getActivity());
        // Sizes the spacer to the real status bar height, so the content starts below the status
        // bar.
        binding.viewStatusBar.getLayoutParams().height = statusBarHeight;

        // 动态绘制勋章墙
        binding.medalWallView.setHasFixedSize(false);
        // Nested scrolling is turned off on the medal wall and both grids, so only the outer
        // scroll view scrolls.
        binding.medalWallView.setNestedScrollingEnabled(false);

        // 我的频道列表
        userAdapter = new PesonalModuleListAdapter(getPageSource());
        // Four columns per row; the user and service grids use the same layout.
        binding.rvUserModule.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.rvUserModule.setAdapter(userAdapter);
        binding.rvUserModule.setHasFixedSize(false);
        binding.rvUserModule.setNestedScrollingEnabled(false);

        // 服务列表
        serviceAdapter = new PesonalModuleListAdapter(getPageSource());
        binding.rvServiceModule.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.rvServiceModule.setAdapter(serviceAdapter);
        binding.rvServiceModule.setHasFixedSize(false);
        binding.rvServiceModule.setNestedScrollingEnabled(false);

        binding.scrollView.setOnScrollChangeListener(new CanListenScrollNestedScrollView.ScrollListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
                scrollY = y;
            }
        });

        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // Refresh only re-requests the config; showMineConfig is what turns the spinner off.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh
        );
        binding.viewTitleBar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Example: a press at 10000ms with a start of 0 is more than 4000ms later, so the
                // window resets and the count becomes 1; a press at 12500ms makes the count 2 and
                // opens the debug screen.
                long currentTime = System.currentTimeMillis();
                if (currentTime - longPressStartTime > 4000) {
                    // 超过4秒没有长按，重置计时器
                    longPressStartTime = currentTime;
                    clickCount = 1;
                } else {
                    // 长按间隔小于4秒，增加点击次数
                    clickCount++;
                    if (clickCount >= 2) {
                        // 4秒内再次长按，进入调试页面
                        startActivity(new Intent(ActivityStack.getInstance().getTopActivity(), CustomerDebugActivity.class));
                        // Resetting the start to 0 makes the next press fall into the reset
                        // branch, so the gesture needs two fresh presses again.
                        longPressStartTime = 0;
                    }
                }
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
        // Shows an arrow when the welfare page is enabled, matching onClick opening that page;
        // otherwise a question icon stands for the explanation dialog.
        if (ChannelHelper.isWelfarePageEnabled()) {
            binding.tvWelfareCoinTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppContext.get().getResources().getDrawable(R.drawable.app_bg_home_mine_cion_right_arrow_black), null);
        } else {
            binding.tvWelfareCoinTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppContext.get().getResources().getDrawable(R.drawable.app_bg_home_mine_cion_que), null);
        }
    }

    public String welfareTips;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the red dot listener added in onViewCreated, so no callbacks reach a destroyed
        // view binding.
        RedDotManager.getInstance().removeListener(this);
    }

    /**
     * The welfare coin view also reaches this method through setOnClickListener(this) in
     * showMineConfig.
     */
    @OnClick({R.id.iv_setting, R.id.tv_edit, R.id.tv_nickname, R.id.iv_msg, R.id.iv_head, R.id.alpha_button_login, R.id.tv_account, R.id.iv_copy_user_id, R.id.ll_charge, R.id.ll_welfare_coin, R.id.ll_ticket, R.id.ll_integral, R.id.layout_my_medal_wall})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting:
                // 设置
                ClassSelectionTracker.trackClick(prefixTitle("设置"));
                AppRouter.startSetting();
                break;
            case R.id.tv_edit:
            case R.id.tv_nickname:
                // Logged-out users tapping the profile get the login screen instead, throttled so
                // fast taps don't open it twice.
                if (!UserSession.isLogin()) {
                    if (checkLoginClickTooFast()) {
                        return;
                    }
                    AppRouter.openLogin();
                    return;
                }
                ClassSelectionTracker.trackClick(prefixTitle("个人资料"));
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;
            case R.id.iv_msg:
                // 消息通知
                if (!UserSession.isLogin()) {
                    if (checkLoginClickTooFast()) {
                        return;
                    }
                    // Toast first, then login, as in the charge and ticket branches below.
                    showToast("请先登录");
                    AppRouter.openLogin();
                    return;
                }
                ClassSelectionTracker.trackClick(prefixTitle("消息中心"));
                AppRouter.startMessageCenter();
                break;
            case R.id.iv_head:
                AppRouter.startHeadPage();
                break;
            case R.id.alpha_button_login:
                // 登录
                if (checkLoginClickTooFast()) {
                    return;
                }
                AppRouter.openLogin();
                break;
            // tv_account has no break, so it shares the copy-user-id handling.
            case R.id.tv_account:
                // 复制到剪切板
            case R.id.iv_copy_user_id:
                ActivityUtils.copyToClipboard(UserSession.getUserId());
                ToastUtils.show("账号复制成功");
                break;
            case R.id.ll_charge:
                // 金币充值
                if (!UserSession.isLogin()) {
                    if (checkLoginClickTooFast()) {
                        return;
                    }
                    showToast("请先登录");
                    AppRouter.openLogin();
                    return;
                }
                ClassSelectionTracker.trackClick(prefixTitle("金币充值"));
                AppRouter.startCoinCharge();
                ActionTracker.onAction("ACTION_CLICK_CHARGE");
                break;
            case R.id.ll_welfare_coin:
                // 福利币
                if (ChannelHelper.isWelfarePageEnabled()) {
                    AppRouter.startWelfareCoin(welfareTips);
                } else if (!TextUtils.isEmpty(welfareTips)) {
                    // Built on the top activity from ActivityStack rather than on this fragment's
                    // context.
                    CommonDialog dlg = new CommonDialog(ActivityStack.getInstance().getTopActivity(), welfareTips);
                    dlg.setAutoDismiss(true);
                    dlg.setDialogTitle("福利币说明");
                    dlg.show();
                }
                break;
            case R.id.ll_ticket:
                // 点券充值
                if (!UserSession.isLogin()) {
                    if (checkLoginClickTooFast()) {
                        return;
                    }
                    showToast("请先登录");
                    AppRouter.openLogin();
                    return;
                }
                ClassSelectionTracker.trackClick(prefixTitle("点券充值"));
                AppRouter.startTicketCharge();
                ActionTracker.onAction("ACTION_CLICK_CHARGE");
                break;
            case R.id.ll_integral:
                // 积分
                ClassSelectionTracker.trackClick(prefixTitle("积分"));
                AppRouter.startIntegral(true);
                break;
            case R.id.layout_my_medal_wall:
                ClassSelectionTracker.trackClick(prefixTitle("勋章墙"));
                AppRouter.startMedalWall();
                break;
            default:
                break;
        }
    }

    private void onRefresh() {
        presenter.loadMineConfig();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 快速点击事件拦截,防止连续点击出现重复界面
    ///////////////////////////////////////////////////////////////////////////
    public final boolean checkLoginClickTooFast() {
        // Example: the first call (-1) records the time and returns false; a call 1000ms later
        // returns true without updating the time; a call at 1600ms returns false and starts a new
        // window.
        if (lastClickTime > 0) {
            if (System.currentTimeMillis() - lastClickTime <= 1500) {
                return true;
            }
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Logs a tab-open event each time the tab becomes visible to the user.
            ActionTracker.onEvent("OPEN_TAB_MINE");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 监听消息数据
        BusRegistry.register(this, "ACTION_GET_ALL_UNREAD_COUNT_RESULT");
        BusRegistry.register(this, "ACTION_UNREAD_COUNT_CHANGE");
    }

    @Override
    public void onBusCall(String action, Object... args) {
        if ("ACTION_GET_ALL_UNREAD_COUNT_RESULT".equals(action) || "ACTION_UNREAD_COUNT_CHANGE".equals(action)) {
            // The count is read from the bus arguments; it is skipped when the adapter is not yet
            // created in onViewCreated.
            int serviceMsgCount = BusArgs.getCount(args);
            if (serviceAdapter != null) {
                serviceAdapter.setServiceMsgCount(serviceMsgCount);
            }
        }
    }

    public void scrollToTop() {
        // Jumps straight to the top with no animation.
        binding.scrollView.scrollTo(0, 0);
    }
}
