/*
 * Shows a paged list of trial tasks under a title bar that starts transparent over the status bar
 * and fades in to opaque as the list scrolls. A header row with a shortcut to the user's own trial
 * tasks is placed above the list. After each refresh or page load, startCountDown restarts a
 * one-second timer that lowers every item's countdown and redraws the rows. The timer is stopped
 * once all countdowns reach zero, or when the activity is destroyed. On exit, a duration event is
 * tracked.
 */
package com.brivivia.android.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.android.ui.adapter.TrialTaskListAdapter;
import com.brivivia.android.ui.dialog.TrialTaskDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.common.utils.DensityUtils;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.main.AppPreferences;
import app.main.AppRouter;

import stats.EventTracker;

import util.ApkUtils;
import util.StatusBarHelper;

import account.UserSession;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import app.presenter.TrialTaskListPresenter;

import list.BaseHeaderListAdapter;

import paging.PageResult;

public class TrialTaskListActivity extends BaseListActivity<TrialTaskListPresenter, TrialTaskListInfo> implements TrialTaskListPresenter.TrialTaskListView {

    /**
     * Height of the status bar in pixels, measured in initTitleBar and used to size the status
     * spacer and the title bar.
     */
    public int mStatusBarHeight;

    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;

    @BindView(R.id.view_content)
    public LinearLayout mViewContent;

    @BindView(R.id.view_status)
    public View mViewStatus;

    /**
     * A mutated copy of the white color drawable, so changing its alpha while scrolling does not
     * change other users of the same resource.
     */
    public Drawable mTitleBackground;

    /**
     * The only countdown timer that is running. startCountDown and onDestroy cancel it so two
     * timers never lower the countdowns twice per second.
     */
    public CountDownTimer mCountDownTimer;

    /**
     * Set in createAdapter. The timer reads and changes its data list directly.
     */
    public TrialTaskListAdapter mAdapter;

    /**
     * Header adapter for the list. It holds the activity through a SoftReference and falls back to
     * the default header once that reference is cleared.
     */
    public static class TrialTaskHeader extends BaseHeaderListAdapter<TrialTaskListInfo> {

        public final SoftReference<TrialTaskListActivity> mActivityRef;

        public TrialTaskHeader(TrialTaskListActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            this.mActivityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            TrialTaskListActivity activity = this.mActivityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            LayoutInflater from = LayoutInflater.from(activity);
            View view = from.inflate(R.layout.app_view_header_trial_task_entrance, activity.recyclerView, false);
            AlphaLinearLaoyut layoutMyTrialTask = view.findViewById(R.id.layout_my_trial_task);
            ((ViewGroup.MarginLayoutParams) layoutMyTrialTask.getLayoutParams()).setMargins(0, ActivityUtils.getStatusBarHeight(activity) + DensityUtils.dp2px(10.0f), DensityUtils.dp2px(15.0f), 0);
            layoutMyTrialTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppRouter.openMyTrialTask();
                }
            });
            return view;
        }
    }

    /**
     * Restarts the timer so that rows added by a refresh or a load-more are also counted down.
     */
    public final void startCountDown() {
        CountDownTimer countDownTimer = this.mCountDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.mCountDownTimer = null;
        }
        // 6,000,000 ms at 1,000 ms per tick allows up to 6,000 ticks. Each tick takes one unit off
        // every positive countdown.
        CountDownTimer countDownTimer2 = new CountDownTimer(6000000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Stays true when no task has time left, so the timer can stop
                boolean finished = true;
                for (int i = 0; i < TrialTaskListActivity.this.mAdapter.getDataList().size(); i++) {
                    TrialTaskListInfo trialTaskListInfo = TrialTaskListActivity.this.mAdapter.getDataList().get(i);
                    if (trialTaskListInfo.getCountdown() > 0) {
                        trialTaskListInfo.setCountdown(trialTaskListInfo.getCountdown() - 1);
                        finished = false;
                    }
                }
                BaseRecyclerAdapter baseRecyclerAdapter = TrialTaskListActivity.this.mAdapter;
                TrialTaskListActivity trialTaskListActivity = TrialTaskListActivity.this;
                // Rebinds every position and passes the "updateView" payload, so binding can tell
                // a countdown tick apart from a full bind.
                baseRecyclerAdapter.notifyItemRangeChanged(0, trialTaskListActivity.mAdapter.getItemCount(), "updateView");
                // No task had time left on this tick. This cancels the field's timer, which is
                // this same timer because the field is assigned before start().
                if (finished) {
                    TrialTaskListActivity.this.mCountDownTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
            }
        };
        this.mCountDownTimer = countDownTimer2;
        countDownTimer2.start();
    }

    /**
     * The argument is capped at 73dp worth of pixels. For example, at density 3, 73dp is 219 px,
     * so scrollY = 109.5 gives 0.5 opacity and a background alpha of 127.
     */
    public final void updateTitleAlpha(float scrollY) {
        // From the scroll listener the argument is (distance / 400) * 255. For example, a 200 px
        // distance passes 127.5. At density 3 the cap is 219 px, which gives fraction 0.58 and
        // alpha 148.
        float fraction = Math.min(1.0f, scrollY / DensityUtils.dp2px(73.0f));
        int alpha = (int) Math.min(255.0f, 255.0f * fraction);
        Drawable background = this.mLayoutTitle.getBackground();
        if (background != null) {
            background.setAlpha(alpha);
        }
        // At the very top, the back icon is tinted white so it shows on the transparent bar. Once
        // scrolled, the tint is cleared.
        if (scrollY < 1.0f) {
            ImageViewCompat.setImageTintList(backView, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(backView, null);
        }
        titleView.setAlpha(fraction);
    }

    /**
     * Estimates the scrolled distance as firstVisiblePosition * height of that row minus its top,
     * which assumes every earlier row has the same height. For example, position 2 with a 300 px
     * row and top -50 gives 650. It returns 0 when there is no layout manager or view.
     */
    public int getScrollDistance() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int distance = 0;
        if (linearLayoutManager != null) {
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            View findViewByPosition = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
            if (findViewByPosition != null) {
                distance = (findFirstVisibleItemPosition * findViewByPosition.getHeight()) - findViewByPosition.getTop();
            }
        }
        return distance;
    }

    public final void initTitleBar() {
        // The status bar is made translucent so content draws under it. mViewStatus is then sized
        // to take up that space.
        StatusBarHelper.setTranslucent(this, true);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.ppx_view_transparent));
        this.mStatusBarHeight = ActivityUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = this.mViewStatus.getLayoutParams();
        layoutParams.height = this.mStatusBarHeight;
        ViewGroup.LayoutParams layoutParams2 = this.mLayoutTitle.getLayoutParams();
        // The title bar covers the status bar plus a 49dp bar.
        layoutParams2.height = this.mStatusBarHeight + DensityUtils.dp2px(49.0f);
        setTitleBarTransparent(true);
        Drawable mutate = getResources().getDrawable(R.color.ppx_view_white).mutate();
        this.mTitleBackground = mutate;
        this.mLayoutTitle.setBackground(mutate);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A distance of zero or less resets to the fully transparent state.
                if (TrialTaskListActivity.this.getScrollDistance() <= 0) {
                    TrialTaskListActivity.this.updateTitleAlpha(0.0f);
                } else {
                    TrialTaskListActivity.this.updateTitleAlpha((TrialTaskListActivity.this.getScrollDistance() / 400.0f) * 255.0f);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Sets the starting look before any scroll: transparent background, white back icon,
        // hidden title.
        updateTitleAlpha(0.0f);
        setPageTitle("试玩任务");
        // The intro dialog is keyed by user id, and the flag is cleared right after showing, so
        // each user sees it once.
        if (AppPreferences.getInstance().isFirstShowTrialDialog(UserSession.getUserId())) {
            new TrialTaskDialog(this).show();
            AppPreferences.getInstance().setFirstShowTrialDialog(UserSession.getUserId(), false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_trial_task;
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<TrialTaskListInfo, ?> createAdapter() {
        TrialTaskListAdapter trialTaskListAdapter = new TrialTaskListAdapter();
        // Kept in mAdapter so the countdown timer can reach the typed adapter and its data.
        this.mAdapter = trialTaskListAdapter;
        return trialTaskListAdapter;
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new TrialTaskHeader(this);
    }

    @Override
    public void onRefreshSuccess(PageResult<TrialTaskListInfo> pageResult, boolean hasMore) {
        super.onRefreshSuccess(pageResult, hasMore);
        // New data replaces the list, so the countdown is restarted against it.
        startCountDown();
    }

    @Override
    public TrialTaskListPresenter createPresenter() {
        return new TrialTaskListPresenter(this);
    }

    @Override
    public void onPageExit() {
        super.onPageExit();
        HashMap hashMap = new HashMap();
        // The entrance id and name identify this page in the duration event, along with the time
        // spent on the page.
        hashMap.put("entranceID", String.valueOf(80));
        hashMap.put("entranceName", "试玩任务");
        hashMap.put("duration", String.valueOf(this.pageDuration));
        EventTracker.track("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", hashMap);
    }

    @Override
    public void onItemClick(int position, TrialTaskListInfo trialTaskListInfo) {
        // Opens the task detail by its id as a string, passing this page's name along.
        AppRouter.openTrialTaskDetail(String.valueOf(trialTaskListInfo.getId()), getPageName());
    }

    @Override
    public void onLoadMoreSuccess(PageResult<TrialTaskListInfo> pageResult, boolean hasMore) {
        super.onLoadMoreSuccess(pageResult, hasMore);
        startCountDown();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // This reads mViewStatus, mLayoutTitle and recyclerView, so it runs after super.onCreate
        // has set up the activity.
        initTitleBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer holds a reference to the activity and its adapter, so it is cancelled here to
        // stop ticks after destroy.
        CountDownTimer countDownTimer = this.mCountDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.mCountDownTimer = null;
        }
    }
}
