package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.sdk.ui.widget.button.AlphaFrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 任务赚金 ViewBinding 实现类
 */
public class MakeMoneyActivity_ViewBinding implements Unbinder {
    public MakeMoneyActivity target;
    public View viewTvQuestion;
    public View viewLayoutSaveMoneyCard;
    public View viewLayoutShop;
    public View viewIvInviteTask;
    public View viewIvEveryDayTask;
    public View viewIvAchievementTask;
    public View viewIvTrialTask;
    public View viewIvReturnTask;
    public View viewIvNewUserTask;

    @UiThread
    public MakeMoneyActivity_ViewBinding(MakeMoneyActivity target, View source) {
        this.target = target;

        View view;
        target.mAppContentLayout = Utils.findRequiredViewAsType(source, R.id.app_content_layout, "field 'mAppContentLayout'", LinearLayout.class);
        target.mViewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'mViewStatus'", View.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
        target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'mLayoutRight'", LinearLayout.class);
        target.mIvTitleGift = Utils.findRequiredViewAsType(source, R.id.iv_title_gift, "field 'mIvTitleGift'", ImageView.class);
        target.mViewTitleGiftRedDot = Utils.findRequiredViewAsType(source, R.id.view_title_gift_red_dot, "field 'mViewTitleGiftRedDot'", View.class);
        target.mLayoutTitleGift = Utils.findRequiredViewAsType(source, R.id.layout_title_gift, "field 'mLayoutTitleGift'", AlphaFrameLayout.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mLayoutSaveMoneyCard = Utils.findRequiredViewAsType(source, R.id.layout_save_money_card, "field 'mLayoutSaveMoneyCard'", ConstraintLayout.class);
        target.mTvTitleTextSubmit = Utils.findRequiredViewAsType(source, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
        target.mLayoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'mLayoutShop'", ConstraintLayout.class);
        target.mLayoutNewUserTask = Utils.findRequiredViewAsType(source, R.id.layout_new_user_task, "field 'mLayoutNewUserTask'", ConstraintLayout.class);
        target.mIvNewUserTask = Utils.findRequiredViewAsType(source, R.id.iv_new_user_task, "field 'mIvNewUserTask'", ImageView.class);
        target.mIvInviteTask = Utils.findRequiredViewAsType(source, R.id.iv_invite_task, "field 'mIvInviteTask'", ImageView.class);
        target.mIvEveryDayTask = Utils.findRequiredViewAsType(source, R.id.iv_every_day_task, "field 'mIvEveryDayTask'", ImageView.class);
        target.mIvAchievementTask = Utils.findRequiredViewAsType(source, R.id.iv_achievement_task, "field 'mIvAchievementTask'", ImageView.class);
        target.mIvTrialTask = Utils.findRequiredViewAsType(source, R.id.iv_trial_task, "field 'mIvTrialTask'", ImageView.class);
        target.mLayoutReturnTask = Utils.findRequiredViewAsType(source, R.id.layout_return_task, "field 'mLayoutReturnTask'", ConstraintLayout.class);
        target.mIvReturnTask = Utils.findRequiredViewAsType(source, R.id.iv_return_task, "field 'mIvReturnTask'", ImageView.class);
        target.mLayoutOtherTask = Utils.findRequiredViewAsType(source, R.id.layout_other_task, "field 'mLayoutOtherTask'", ConstraintLayout.class);
        target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TimerTextView.class);
        target.mTvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'mTvMyIntegral'", TextView.class);
        target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_question, "method 'onClick'");
        viewTvQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_save_money_card, "method 'onClick'");
        viewLayoutSaveMoneyCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_shop, "method 'onClick'");
        viewLayoutShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_invite_task, "method 'onClick'");
        viewIvInviteTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_every_day_task, "method 'onClick'");
        viewIvEveryDayTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_achievement_task, "method 'onClick'");
        viewIvAchievementTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_trial_task, "method 'onClick'");
        viewIvTrialTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_return_task, "method 'onClick'");
        viewIvReturnTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_new_user_task, "method 'onClick'");
        viewIvNewUserTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mAppContentLayout = null;
        target.mViewStatus = null;
        target.mLayoutTitle = null;
        target.mTvQuestion = null;
        target.mLayoutRight = null;
        target.mIvTitleGift = null;
        target.mViewTitleGiftRedDot = null;
        target.mLayoutTitleGift = null;
        target.mIvBg = null;
        target.mLayoutSaveMoneyCard = null;
        target.mTvTitleTextSubmit = null;
        target.mLayoutShop = null;
        target.mLayoutNewUserTask = null;
        target.mIvNewUserTask = null;
        target.mIvInviteTask = null;
        target.mIvEveryDayTask = null;
        target.mIvAchievementTask = null;
        target.mIvTrialTask = null;
        target.mLayoutReturnTask = null;
        target.mIvReturnTask = null;
        target.mLayoutOtherTask = null;
        target.mTvTimer = null;
        target.mTvMyIntegral = null;
        target.mViewScroll = null;
        target.mSwipeRefreshLayout = null;
        viewTvQuestion.setOnClickListener(null);
        viewTvQuestion = null;
        viewLayoutSaveMoneyCard.setOnClickListener(null);
        viewLayoutSaveMoneyCard = null;
        viewLayoutShop.setOnClickListener(null);
        viewLayoutShop = null;
        viewIvInviteTask.setOnClickListener(null);
        viewIvInviteTask = null;
        viewIvEveryDayTask.setOnClickListener(null);
        viewIvEveryDayTask = null;
        viewIvAchievementTask.setOnClickListener(null);
        viewIvAchievementTask = null;
        viewIvTrialTask.setOnClickListener(null);
        viewIvTrialTask = null;
        viewIvReturnTask.setOnClickListener(null);
        viewIvReturnTask = null;
        viewIvNewUserTask.setOnClickListener(null);
        viewIvNewUserTask = null;
    }
}
