/*
 * Lists the games a user is playing, paged by a ListLoader on request 13102, either for the
 * signed-in viewer or for the user id passed in the intent. Each page's extra text, when present,
 * is rendered as HTML in a header whose TextView is created by the nested helper. Taps open the
 * app detail page. The helper also picks the empty-state wording and, only for the viewer's own
 * list, a retry action that opens a main tab.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.PlayingGameAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;

import app.main.AppRouter;

import java.lang.ref.SoftReference;

import paging.PageResult;

import list.BaseHeaderListAdapter;
import list.ListLoader;

import widget.LoadingStateView;

import account.UserSession;

/**
 * 在玩游戏页面
 */
public class PlayingGamesActivity extends BaseListActivity<ListLoader<AppInfo>, AppInfo> {

    /**
     * Id of the user whose list is shown, read from INTENT_KEY_USER_ID; an empty value is treated
     * as the viewer's own list, both for the query and for the empty-state wording.
     */
    public String userId;

    /**
     * Assigned by PlayingGameEmptyViewHelper.createHeaderView; updateHeaderText needs that header
     * to exist before a page arrives.
     */
    public TextView headerTextView;

    @Override
    public ListLoader<AppInfo> createPresenter() {
        ListLoader<AppInfo> listLoader = new ListLoader<>(this, AppInfo.class, 13102, false);
        // The ouserid filter is added only when a user id was given; with an empty id the request
        // is sent without it.
        if (!TextUtils.isEmpty(userId)) {
            listLoader.addParam("ouserid", userId);
        }
        return listLoader;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new PlayingGameAdapter();
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new PlayingGameEmptyViewHelper(this);
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> pPageInfo, boolean pIsNewData) {
        // Refresh and load-more both update the header, so it shows the extra text of the most
        // recent page.
        super.onRefreshSuccess(pPageInfo, pIsNewData);
        updateHeaderText(pPageInfo);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> pPageInfo, boolean pIsNewData) {
        super.onLoadMoreSuccess(pPageInfo, pIsNewData);
        updateHeaderText(pPageInfo);
    }

    @Override
    public void onItemClick(int position, AppInfo info) {
        AppRouter.openAppDetail(info.getAppId(), info.getAppName(), getPageSource());
    }

    /**
     * 刷新头部文案
     */
    public final void updateHeaderText(PageResult<AppInfo> pPageInfo) {
        // A null page or empty extra hides the header rather than leaving earlier text visible.
        if (pPageInfo == null || TextUtils.isEmpty(pPageInfo.getExtra())) {
            headerTextView.setVisibility(View.GONE);
        } else {
            headerTextView.setVisibility(View.VISIBLE);
            headerTextView.setText(Html.fromHtml(pPageInfo.getExtra()));
        }
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
    }

    @Override
    public void onCreate(@Nullable Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        setPageTitle("在玩游戏");
    }

    /**
     * 内部类：自定义空页面
     */
    public static class PlayingGameEmptyViewHelper extends BaseHeaderListAdapter<AppInfo> {

        /**
         * Soft reference to the activity; once it has been cleared, the header and empty views
         * fall back to the base class versions.
         */
        public final SoftReference<PlayingGamesActivity> activityRef;

        public PlayingGameEmptyViewHelper(PlayingGamesActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            // 已登录且查看的是自己的列表
            boolean isSelf = UserSession.isLogin()
                    && (TextUtils.isEmpty(activity.userId)
                    || TextUtils.equals(UserSession.getUserId(), activity.userId));

            setEmptyText(isSelf ? "没有在玩的游戏，快去找游戏玩吧>>" : "TA最近没有玩过游戏哦");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            PlayingGamesActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            // Inflated without attaching to the list; its TextView is handed back to the activity
            // so later page callbacks can fill it.
            View headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_header_simple_text, activity.recyclerView, false);
            activity.headerTextView = (TextView) headerView.findViewById(R.id.tv_content);
            return headerView;
        }

        @Override
        public View createEmptyView() {
            PlayingGamesActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }

            // 已登录且查看的是自己的列表
            boolean isSelf = UserSession.isLogin()
                    && (TextUtils.isEmpty(activity.userId)
                    || TextUtils.equals(UserSession.getUserId(), activity.userId));

            // The retry listener exists only for the viewer's own list and opens main tab 1; for
            // another user's list it is null.
            return LoadingStateView.ViewBuilder.create(1)
                    .setTargetView(activity.recyclerView)
                    .setMessage(getEmptyMessage())
                    .setOnRetryClickListener(isSelf ? new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppRouter.openMainTab(1, null);
                        }
                    } : null)
                    .build();
        }
    }
}
