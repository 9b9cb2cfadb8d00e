/*
 * Task-earning screen: onCreate sizes the status spacer and title bar to the status bar height and
 * fades the title bar in as the page scrolls. initView then sets up pull-to-refresh and adds or
 * reuses a SignInFragment, and refresh asks the presenter for the task list and the fragment for
 * sign-in data. Each pull to refresh runs refresh again. The presenter answers through showTasks,
 * showTasksEmpty and showScore. showTasks fills the score, reveals the new-user and return task
 * cards, and keeps the invite jump that the click handler uses.
 */
package com.brivivia.android.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyOptionInfo;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.android.ui2.welfare.SignInFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.common.utils.DensityUtils;
import com.brivivia.sdk.ui.widget.button.AlphaFrameLayout;
import com.bumptech.glide.Glide;

import app.main.AppRouter;

import tracker.ActionTracker;
import stats.EventTracker;

import util.ApkUtils;
import util.StatusBarHelper;

import entity.TaskListInfo;

import java.util.HashMap;

import util.ToastUtils;

import app.presenter.TaskListPresenter;

/**
 * 任务赚金列表界面
 */
public class MakeMoneyActivity extends BaseTitleActivity<TaskListPresenter>
        implements TaskListPresenter.TaskListView {

    @BindView(R.id.app_content_layout)
    public LinearLayout mAppContentLayout;
    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R.id.tv_question)
    public TextView mTvQuestion;
    @BindView(R.id.layout_right)
    public LinearLayout mLayoutRight;
    @BindView(R.id.iv_title_gift)
    public ImageView mIvTitleGift;
    @BindView(R.id.view_title_gift_red_dot)
    public View mViewTitleGiftRedDot;
    // 标题礼物布局
    @BindView(R.id.layout_title_gift)
    public AlphaFrameLayout mLayoutTitleGift;
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.layout_save_money_card)
    public ConstraintLayout mLayoutSaveMoneyCard;
    @BindView(R.id.tv_title_text_submit)
    public Button mTvTitleTextSubmit;
    @BindView(R.id.layout_shop)
    public ConstraintLayout mLayoutShop;
    @BindView(R.id.layout_new_user_task)
    public ConstraintLayout mLayoutNewUserTask;
    @BindView(R.id.iv_new_user_task)
    public ImageView mIvNewUserTask;
    @BindView(R.id.iv_invite_task)
    public ImageView mIvInviteTask;
    @BindView(R.id.iv_every_day_task)
    public ImageView mIvEveryDayTask;
    @BindView(R.id.iv_achievement_task)
    public ImageView mIvAchievementTask;
    @BindView(R.id.iv_trial_task)
    public ImageView mIvTrialTask;
    @BindView(R.id.layout_return_task)
    public ConstraintLayout mLayoutReturnTask;
    @BindView(R.id.iv_return_task)
    public ImageView mIvReturnTask;
    @BindView(R.id.layout_other_task)
    public ConstraintLayout mLayoutOtherTask;
    @BindView(R.id.tv_timer)
    public TimerTextView mTvTimer;

    @BindView(R.id.tv_my_integral)
    public TextView mTvMyIntegral;

    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Fixed tag so initView can find a fragment the FragmentManager restored after recreation
     * instead of adding a second copy.
     */
    public final String signInTag = "FRAGMENT_SIGN_IN_TAG";
    /**
     * Set only to true in showTasks and never cleared, so once the new-user card appears it stays
     * visible after later refreshes.
     */
    public boolean mHasNewUserTask = false;
    /**
     * Same as mHasNewUserTask: once true it keeps the return-task card visible across refreshes.
     */
    public boolean mHasReturnTask = false;
    /**
     * Null until an "invite_task" option arrives; while null, the invite click only shows a toast.
     * A later list without that option keeps the old value.
     */
    public JumpInfo mInviteJump;
    /**
     * Null until initView runs; refresh skips the sign-in reload while it is null.
     */
    public SignInFragment mSignInFragment = null;

    /**
     * Mutated in onCreate so changing its alpha does not change other drawables loaded from the
     * same color resource.
     */
    public Drawable mTitleBackground;
    public int mStatusBarHeight;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_make_money;
    }

    @Override
    public TaskListPresenter createPresenter() {
        return new TaskListPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setLightStatusBar(this, false);
        mStatusBarHeight = ActivityUtils.getStatusBarHeight(this);
        // The spacer takes exactly the status bar height, and the title bar is that height plus
        // dp2px(49), so the title sits below the status bar.
        mViewStatus.getLayoutParams().height = mStatusBarHeight;
        mLayoutTitle.getLayoutParams().height = mStatusBarHeight + DensityUtils.dp2px(49);

        setTitleBarTransparent(true);
        // mutate() gives this drawable its own state, so setAlpha in updateTitleAlpha affects only
        // the title bar.
        mTitleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(mTitleBackground);
        mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });
        // Applies the top-of-page look (transparent bar, white back icon and title) before any
        // scroll event fires.
        updateTitleAlpha(0);

        setPageTitle("任务赚金");
        initView();

        // Runs after initView so mSignInFragment is already set and its data is requested too.
        refresh();

    }

    @OnClick({R.id.tv_question, R.id.layout_save_money_card, R.id.layout_shop, R.id.iv_invite_task, R.id.iv_every_day_task, R.id.iv_achievement_task, R.id.iv_trial_task, R.id.iv_return_task, R.id.iv_new_user_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_question:
                AppRouter.startScoreQuestionActivity(0);
                break;
            case R.id.layout_save_money_card:
                AppRouter.startSuperCard(getPageName());
                break;
            case R.id.layout_shop:
                AppRouter.openIntegralMall();
                ActionTracker.onAction("ACTION_CLICK_INTEGRAL_MALL");
                break;
            case R.id.iv_invite_task:
                // Tapping invite before the task list has loaded, or when the list has no invite
                // option, shows the not-open toast.
                if (mInviteJump != null) {
                    AppRouter.openJump(mInviteJump);
                } else {
                    ToastUtils.show("活动暂未开放");
                }
                break;
            case R.id.iv_every_day_task:
                AppRouter.startTaskCenterActivity(2);
                break;
            case R.id.iv_achievement_task:
                AppRouter.startTaskCenterActivity(4);
                break;
            case R.id.iv_trial_task:
                AppRouter.startTrialTaskActivity();
                break;
            case R.id.iv_return_task:
                AppRouter.startReturnTaskActivity();
                break;
            case R.id.iv_new_user_task:
                ActionTracker.onAction("ACTION_CLICK_NEW_USER_TASK");
                AppRouter.startTaskCenterActivity(3);
                break;
            default:
                break;
        }
    }

    public final void initView() {
        mSwipeRefreshLayout.setProgressViewEndTarget(false, 100);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        // Pull-to-refresh reruns the same load as onCreate; showTasks or showTasksEmpty stops the
        // spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // On first creation a new fragment is added into layout_sign_in; after recreation the
        // restored one is reused as long as it is a SignInFragment.
        if (supportFragmentManager.findFragmentByTag(signInTag) == null) {
            mSignInFragment = SignInFragment.newInstance();
            transaction.add(R.id.layout_sign_in, mSignInFragment, signInTag);
        } else {
            if (mSignInFragment == null
                    && supportFragmentManager.findFragmentByTag(signInTag) instanceof SignInFragment) {
                mSignInFragment = (SignInFragment) supportFragmentManager.findFragmentByTag(signInTag);
            }
        }
        // The transaction is committed even when nothing was added; commitAllowingStateLoss does
        // not throw if state was already saved.
        transaction.commitAllowingStateLoss();
    }

    public final void refresh() {
        presenter.loadTaskList();
        if (mSignInFragment != null) {
            mSignInFragment.requestSignInData();
        }
    }

    @Override
    public void showTasks(TaskListInfo taskListInfo) {
        // Stops the pull-to-refresh spinner before the content is updated.
        mSwipeRefreshLayout.setRefreshing(false);
        // 显示头部信息
        mTvMyIntegral.setText(String.valueOf(taskListInfo.getScore()));
        // 明细
        for (MakeMoneyOptionInfo info : taskListInfo.getOptionList()) {
            // Options without a key cannot match any case and are skipped.
            if (TextUtils.isEmpty(info.getKey())) {
                continue;
            }
            String key = info.getKey();
            switch (key) {
                case "newuser_task": //新手任务
                    // Without an image URL the new-user option is ignored and the flag keeps its
                    // old value.
                    if (!TextUtils.isEmpty(info.getImageUrl())) {
                        mHasNewUserTask = true;
                        mLayoutNewUserTask.setVisibility(View.VISIBLE);
                        Glide.with(this).load(info.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvNewUserTask);
                    }
                    break;
                case "invite_task": //邀请好友
                    mInviteJump = info.getJumpInfo();
                    break;
                case "goback_task": //回归任务
                    // A return task needs both an image and a positive end time; the timer counts
                    // down to that end time.
                    if (!TextUtils.isEmpty(info.getImageUrl()) && info.getEndTime() > 0) {
                        mHasReturnTask = true;
                        mLayoutReturnTask.setVisibility(View.VISIBLE);
                        Glide.with(this).load(info.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvReturnTask);
                        mTvTimer.setEndTime(info.getEndTime());
                        mTvTimer.startTimer();
                    }
                    break;
            }
        }
        // Syncs both cards with the flags, which hides a card that has never received valid data.
        mLayoutNewUserTask.setVisibility(!mHasNewUserTask ? View.GONE : View.VISIBLE);
        mLayoutReturnTask.setVisibility(!mHasReturnTask ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTasksEmpty() {
        // An empty result only stops the spinner; content from earlier loads stays on screen.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showScore(long score) {
        mTvMyIntegral.setText(String.valueOf(score));
    }

    @Override
    public void onPageExit() {
        super.onPageExit();
        HashMap<String, String> map = new HashMap<>();
        map.put("entranceID", "28");
        map.put("entranceName", "任务赚金");
        // pageDuration comes from the base activity and is sent as text with the fixed entrance
        // fields.
        map.put("duration", String.valueOf(pageDuration));
        EventTracker.track("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", map);
    }

    public final void updateTitleAlpha(float scrollY) {
        // Alpha rises linearly from 0 to 1 over the first dp2px(73) pixels of scroll. Example: if
        // dp2px(73) is 219, scrollY 110 gives alpha 0.502 and baseAlpha 128; any scrollY of 219 or
        // more gives 1 and 255.
        float alpha = Math.min(1f, scrollY / DensityUtils.dp2px(73));
        int baseAlpha = (int) Math.min(255, alpha * 255);
        Drawable drawable = mLayoutTitle.getBackground();
        if (drawable != null) {
            drawable.setAlpha(baseAlpha);
        }
        // The back icon is tinted white only at the very top; any scroll clears the tint back to
        // the icon's own colours.
        if (scrollY < 1) {
            ImageViewCompat.setImageTintList(backView, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(backView, null);
        }
        titleView.setAlpha(alpha);
        // At alpha 0 the title and question mark are white at full opacity over the header image;
        // otherwise the title uses the title colour and fades in with alpha. The question mark
        // keeps opacity 1, which is set only in this branch.
        if (alpha == 0f) {
            titleView.setTextColor(Color.WHITE);
            titleView.setAlpha(1f);
            // 问号图标的切换
            mTvQuestion.setTextColor(Color.WHITE);
            mTvQuestion.setAlpha(1f);
        } else {
            titleView.setTextColor(getResources().getColor(R.color.ppx_text_title));
            // 问号图标的切换
            mTvQuestion.setTextColor(getResources().getColor(R.color.ppx_text_title));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the return-task countdown when the screen is destroyed; the null check covers a
        // view that was never bound.
        if (mTvTimer != null) {
            mTvTimer.stopTimer();
        }
    }
}
