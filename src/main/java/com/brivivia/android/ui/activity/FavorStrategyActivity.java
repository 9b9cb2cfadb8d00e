/*
 * Paged list of favourited guides, either the logged-in user's own or, when the intent carries a
 * user id, another user's. The ListLoader is built with a request code and the optional user
 * parameter, and every loaded page refreshes a header summary from the page's extra HTML.
 * FavorStrategyEmptyHelper builds that header and the empty view, whose text and retry action
 * depend on whether the list belongs to the current user.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.main.AppRouter;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.adapter.StrategyListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;

import account.UserSession;

import java.lang.ref.SoftReference;

import list.BaseHeaderListAdapter;
import list.ListLoader;

import paging.PageResult;

import widget.LoadingStateView;

/**
 * 攻略收藏页
 */
public class FavorStrategyActivity extends BaseListActivity<ListLoader<StrategyInfo>, StrategyInfo> {

    public TextView summaryView;
    public String userId;

    @Override
    public void getIntentData() {
        super.getIntentData();
        // May be null; then no user parameter is sent and the empty-state checks treat the list as
        // the viewer's own.
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("攻略收藏");
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<StrategyInfo, ?> createAdapter() {
        return new StrategyListAdapter();
    }

    @Override
    public ListLoader<StrategyInfo> createPresenter() {
        // getIntentData must already have set userId for the parameter below to be added.
        ListLoader<StrategyInfo> listLoader = new ListLoader<>(this, StrategyInfo.class, 13106, false);
        if (!TextUtils.isEmpty(userId)) {
            // Added only when an id is present.
            listLoader.addParam("ouserid", userId);
        }
        return listLoader;
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new FavorStrategyEmptyHelper(this);
    }

    @Override
    public void onItemClick(int position, StrategyInfo data) {
        if (data != null) {
            AppRouter.openStrategyDetail(data.getStrategyId());
        }
    }

    @Override
    public void onRefreshSuccess(PageResult<StrategyInfo> data, boolean clearListOnSuccess) {
        super.onRefreshSuccess(data, clearListOnSuccess);
        showSummary(data);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<StrategyInfo> data, boolean isReload) {
        super.onLoadMoreSuccess(data, isReload);
        showSummary(data);
    }

    public final void showSummary(PageResult<StrategyInfo> data) {
        // The extra is rendered as HTML; a null page or empty extra hides the summary. summaryView
        // is assigned by createHeaderView, which must have run first.
        if (data != null && !TextUtils.isEmpty(data.getExtra())) {
            summaryView.setVisibility(View.VISIBLE);
            summaryView.setText(Html.fromHtml(data.getExtra()));
        } else {
            summaryView.setVisibility(View.GONE);
        }
    }

    public static class FavorStrategyEmptyHelper extends BaseHeaderListAdapter<StrategyInfo> {

        public final SoftReference<FavorStrategyActivity> activityRef;

        public FavorStrategyEmptyHelper(FavorStrategyActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            // Own list means logged in and either no userId or one equal to the session id; a
            // logged-out viewer always gets the other-user text.
            boolean isSelf = UserSession.isLogin() && (TextUtils.isEmpty(activity.userId) ||
                    TextUtils.equals(UserSession.getUserId(), activity.userId));
            setEmptyText(isSelf ? "没有收藏的攻略，去找找游戏攻略吧>>" : "TA没有收藏过攻略哦");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            FavorStrategyActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            // Inflated against the list for its layout params but not attached, since the list
            // adapter attaches the header.
            View headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_header_simple_text, activity.recyclerView, false);
            activity.summaryView = headerView.findViewById(R.id.tv_content);
            return headerView;
        }

        @Override
        public View createEmptyView() {
            FavorStrategyActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }
            // Computed again when the empty view is built, so a login change after the constructor
            // ran is taken into account.
            boolean isSelf = UserSession.isLogin() && (TextUtils.isEmpty(activity.userId) ||
                    TextUtils.equals(UserSession.getUserId(), activity.userId));
            View emptyView = LoadingStateView.ViewBuilder.create(1)
                    .setTargetView(activity.recyclerView)
                    .setMessage(getEmptyMessage())
                    .setOnRetryClickListener(isSelf ? new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppRouter.openMainTab(1, null);
                        }
                    } : null)
                    .build();
            return emptyView;
        }
    }
}
