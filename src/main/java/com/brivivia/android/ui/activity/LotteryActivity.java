/*
 * Lottery screen: initView puts the scroll area into a loading state and asks the presenter for
 * lottery info, which comes back through showLotteryInfo (content) or showLotteryError (retry
 * view). The user's score and the cost of one draw are kept in mUserScore and mCostScore, and
 * refreshDrawTips compares them to label the panel and enable or disable drawing. Pressing start
 * on the panel calls presenter.drawLottery, and its answer arrives in showLotteryDraw. That method
 * starts the wheel rolling and posts a DrawResultTask to run three seconds later. DrawListener
 * reads that task to write the final score and show any draw tip.
 */
package com.brivivia.android.ui.activity;

import config.AppConfig;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.LotteryItemInfo;
import com.brivivia.android.ui.widget.lottery.LotteryPanelView;
import com.brivivia.android.ui2.individuation.widget.IndividuationUserImageView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.ActivityUtils;

import dialog.CommonDialog;

import app.main.AppRouter;

import tracker.ActionTracker;

import helper.AvatarLoader;

import account.UserSession;

import java.util.ArrayList;
import java.util.List;

import app.presenter.LotteryPresenter;

import widget.LoadingStateView;

/**
 * 抽奖界面
 */
public class LotteryActivity extends BaseTitleActivity<LotteryPresenter>
        implements LotteryPresenter.LotteryView {

    @BindView(R.id.iv_head)
    public IndividuationUserImageView mIvHead;
    @BindView(R.id.layout_scrollview)
    public ScrollView mLayoutScrollview;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.lottery_panel)
    public LotteryPanelView mLotteryPanel;
    @BindView(R.id.tv_lottery_rule)
    public TextView mTvLotteryRule;
    @BindView(R.id.iv_sign_rule)
    public ImageView mIvSignRule;
    @BindView(R.id.iv_grade_crown)
    public ImageView mIvGradeCrown;

    /**
     * Created in initView around the scroll view, so it exists before the presenter can call
     * showLotteryInfo or showLotteryError.
     */
    public LoadingStateView mPageState;
    /**
     * Score last reported by the presenter; written by showLotteryInfo, showLotteryDraw and
     * updateUserGold, read by refreshDrawTips.
     */
    public int mUserScore;
    /**
     * Cost of one draw; stays 0 until showLotteryInfo gets a non-empty item list, and with 0
     * refreshDrawTips always enables drawing.
     */
    public int mCostScore;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_lottery;
    }

    @Override
    public LotteryPresenter createPresenter() {
        return new LotteryPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("抽奖");
        initView();
        ActionTracker.onEvent("OPEN_LOTTERY_PAGE");
    }

    @OnClick({R.id.iv_sign_rule})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_sign_rule) {
            // Without intro text nothing opens; initView also hides this icon in that case.
            if (!TextUtils.isEmpty(AppConfig.integralIntroText)) {
                CommonDialog dialog = new CommonDialog(this, AppConfig.integralIntroText);
                dialog.setDialogTitle("积分介绍");
                dialog.setConfirm("确定", null);
                dialog.setMessageGravity(3);
                dialog.show();
            }
        }
    }

    @Override
    public void showLotteryInfo(int totalScore, String lotteryRule, int costScore,
                                List<LotteryItemInfo> lotteryItemInfoList) {
        // Content is shown even for an empty or null list, in which case scores, avatar and panel
        // images are left unchanged.
        mPageState.showContent();

        if (lotteryItemInfoList != null && lotteryItemInfoList.size() > 0) {
            mUserScore = totalScore;
            mCostScore = costScore;
            AvatarLoader.loadAvatar(mIvHead, UserSession.getAvatarUrl(), UserSession.getAvatarFrame());
            // The crown is shown only for a logged-in user whose grade switch is non-zero and
            // grade level is above 0; INVISIBLE keeps its layout space.
            mIvGradeCrown.setVisibility((UserSession.isLogin() && UserSession.getUserInfo().getGradeSwitch() != 0 && UserSession.getUserInfo().getGradeLevel() > 0) ? View.VISIBLE : View.INVISIBLE);
            mIvGradeCrown.setImageResource(ActivityUtils.getGradeCrownRes(UserSession.getGrade()));
            mTvScore.setText(String.valueOf(totalScore));
            List<String> imgUrlList = new ArrayList<>();
            for (LotteryItemInfo info : lotteryItemInfoList) {
                imgUrlList.add(info.getImageUrl());
            }
            mLotteryPanel.setImgUrlList(imgUrlList);
            // Must run after mUserScore and mCostScore are assigned above, since it compares them.
            refreshDrawTips();
            // String.valueOf turns a null rule into the text "null" instead of throwing.
            mTvLotteryRule.setText(String.valueOf(lotteryRule));
        }
    }

    public final void initView() {

        mIvSignRule.setVisibility(TextUtils.isEmpty(AppConfig.integralIntroText) ? View.GONE : View.VISIBLE);
        addTitleAction(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.openCustomerService(getPageName());
            }
        });

        // Each press of the panel's start control sends a draw request and records a click event.
        mLotteryPanel.setStartCallback(new LotteryPanelView.StartCallback() {
            @Override
            public void onStart() {
                presenter.drawLottery();
                ActionTracker.onAction("ACTION_CLICK_DRAW_LOTTERY");
            }
        });

        mPageState = new LoadingStateView(mLayoutScrollview);
        // Loading is shown before the request so the first presenter callback replaces it with
        // content or an error view.
        mPageState.showLoading();
        presenter.loadLotteryInfo();
    }

    public final void refreshDrawTips() {
        // Drawing stays enabled when the score equals the cost. Example: cost 50 and score 30
        // gives "(不足50积分)" and disables the panel; cost 50 and score 50 gives "(消耗50积分)" and
        // enables it.
        if (mCostScore > mUserScore) {
            mLotteryPanel.setTips(String.format("(不足%d积分)", mCostScore));
            mLotteryPanel.setDrawEnable(false);
        } else {
            mLotteryPanel.setTips(String.format("(消耗%d积分)", mCostScore));
            mLotteryPanel.setDrawEnable(true);
        }
    }

    @Override
    public void showLotteryDraw(int drawIndex, int totalScore, String drawTips) {

        // The stored score changes at once, but mTvScore keeps its old text until DrawListener
        // writes the task's total after the animation.
        mUserScore = totalScore;

        mLotteryPanel.startRolling();

        // new Handler() binds to the calling thread's looper, so this must be called on a looper
        // thread; the 3000 ms delay lets the wheel roll before the result task runs.
        new Handler().postDelayed(new DrawResultTask(this, drawIndex, totalScore, drawTips), 3000);
    }

    @Override
    public void updateUserGold(long totalScore) {
        // The long is cast to int, so values outside the int range wrap around.
        mUserScore = (int) totalScore;
        if (mTvScore != null) {
            // The stored score is updated even when the activity is no longer alive; only the text
            // update is skipped.
            if (ActivityUtils.isActivityAlive(LotteryActivity.this)) {
                mTvScore.setText(String.valueOf(totalScore));
            }
        }
    }

    @Override
    public void showLotteryError() {
        // The retry click shows loading again and repeats the same info request as initView.
        mPageState.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPageState.showLoading();
                presenter.loadLotteryInfo();
            }
        });
    }
}
