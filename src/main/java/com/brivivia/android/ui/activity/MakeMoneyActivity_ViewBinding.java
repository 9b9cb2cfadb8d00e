/*
 * Binds 25 views of the task rewards page onto a MakeMoneyActivity. It also sends clicks on nine
 * of them to target.onClick: the question text, the save money card, the shop, and six task icons.
 * Each lookup is required, so a layout that lacks any id or declares another view type fails
 * binding. Some bound views, such as the title gift icon, its red dot and the timer, are display
 * only and have no click wiring here.
 */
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

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

import butterknife.internal.Utils;

/**
 * 任务赚金 ViewBinding 实现类
 */
public class MakeMoneyActivity_ViewBinding extends ClickViewBinding {

    public MakeMoneyActivity_ViewBinding(MakeMoneyActivity target, View source) {
        // Each id in this list is also bound to a field below; the title gift layout and the
        // submit button are bound but not clickable here.
        super(source, target::onClick, R.id.tv_question, R.id.layout_save_money_card, R.id.layout_shop,
                R.id.iv_invite_task, R.id.iv_every_day_task, R.id.iv_achievement_task, R.id.iv_trial_task,
                R.id.iv_return_task, R.id.iv_new_user_task);
        target.mAppContentLayout = Utils.findRequiredViewAsType(source, R.id.app_content_layout, "field 'mAppContentLayout'", LinearLayout.class);
        // The status bar spacer is bound as a plain View, so any view type fits this id.
        target.mViewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'mViewStatus'", View.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
        target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'mLayoutRight'", LinearLayout.class);
        target.mIvTitleGift = Utils.findRequiredViewAsType(source, R.id.iv_title_gift, "field 'mIvTitleGift'", ImageView.class);
        // The red dot is a plain View whose visibility, not its content, carries the state.
        target.mViewTitleGiftRedDot = Utils.findRequiredViewAsType(source, R.id.view_title_gift_red_dot, "field 'mViewTitleGiftRedDot'", View.class);
        target.mLayoutTitleGift = Utils.findRequiredViewAsType(source, R.id.layout_title_gift, "field 'mLayoutTitleGift'", AlphaFrameLayout.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mLayoutSaveMoneyCard = Utils.findRequiredViewAsType(source, R.id.layout_save_money_card, "field 'mLayoutSaveMoneyCard'", ConstraintLayout.class);
        // tv_title_text_submit must be a Button even though its id starts with tv.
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
        // The countdown uses the custom TimerTextView, so the layout must declare that class here.
        target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TimerTextView.class);
        target.mTvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'mTvMyIntegral'", TextView.class);
        target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
        // The refresh layout is bound last and wraps the scroll view bound just above.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }
}
