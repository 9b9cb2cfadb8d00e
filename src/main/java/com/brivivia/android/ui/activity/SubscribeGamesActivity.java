/*
 * Paged list of games a user has reserved, with a header tip and an empty-state view. The user is
 * taken from the intent, or is the signed-in user when none is given. Long-pressing an item in
 * state 1 offers removal through presenter.deleteSubscribe. After a successful delete,
 * onDeleteSuccess removes the item from the adapter. After each refresh or load-more page, the
 * header tip is rebuilt from the page result's extra text as HTML. The empty-state text and button
 * differ depending on whether the list belongs to the signed-in user.
 */
package com.brivivia.android.ui.activity;

import dialog.CommonDialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.CommonAppDownloadAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;

import app.main.AppRouter;
import app.main.LoadingManager;

import account.UserSession;

import java.lang.ref.SoftReference;

import list.BaseHeaderListAdapter;

import app.presenter.SubscribeGamesPresenter;

import paging.PageResult;

import widget.LoadingStateView;

public class SubscribeGamesActivity extends BaseListActivity<SubscribeGamesPresenter,AppInfo>
                                    implements SubscribeGamesPresenter.Listener {

    public String userId;

    public TextView tipView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so it is already set if the base class builds the presenter
        // or list adapter during that call; createPresenter and SubscribeGamesEmptyAdapter both
        // read it.
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");

        super.onCreate(savedInstanceState);

        setPageTitle("游戏预约");

        adapter.setLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener<AppInfo>() {

            @Override
            public boolean onItemLongClick(int position, AppInfo model) {
                if (model == null) {
                    return false;
                }
                // Only items whose state is 1 get the delete prompt; other states are ignored.
                if (model.getState() == 1) {
                    CommonDialog dialog = new CommonDialog(SubscribeGamesActivity.this,
                            "确定从当前列表中删除该游戏？");
                    dialog.setCancel("取消", null);
                    dialog.setConfirm("确定", new Runnable() {
                        @Override
                        public void run() {
                            // Deletion is by app id; the presenter reports back through
                            // onDeleteSuccess or hideLoading.
                            presenter.deleteSubscribe(model.getAppId());
                        }
                    });
                    dialog.show();
                }
                return true;
            }
        });
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new CommonAppDownloadAdapter();
    }

    @Override
    public void onItemClick(int position, AppInfo model) {
        if(model != null) {
            AppRouter.openAppDetail(model.getAppId(), model.getAppName(), getPageSource());
        }
    }

    @Override
    public SubscribeGamesPresenter createPresenter() {
        return new SubscribeGamesPresenter(this, userId);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> result, boolean isRefresh) {
        super.onLoadMoreSuccess(result, isRefresh);
        updateTip(result);
    }

    /**
     * Hides the tip when there is no result or its extra text is empty; otherwise it shows the
     * extra text rendered as HTML. tipView is the header's text view set in createHeaderView.
     */
    public final void updateTip(PageResult<AppInfo> result) {
        if (result == null || TextUtils.isEmpty(result.getExtra())) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(Html.fromHtml(result.getExtra()));
        }
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> result, boolean fromCache) {
        super.onRefreshSuccess(result, fromCache);
        updateTip(result);
    }

    @Override
    public void showDeleteLoading() {
        LoadingManager.getInstance().showHud("正在删除中...");
    }

    @Override
    public void onDeleteSuccess(String appId) {
        LoadingManager.getInstance().dismissHud();
        ((CommonAppDownloadAdapter) adapter).remove(appId);
        showToast("删除成功");
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismissHud();
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new SubscribeGamesEmptyAdapter(this);
    }

    public static class SubscribeGamesEmptyAdapter extends BaseHeaderListAdapter<AppInfo> {

        /**
         * Soft reference so this adapter does not keep the activity strongly reachable; when it
         * has been cleared, each factory method falls back to the base class view.
         */
        public final SoftReference<SubscribeGamesActivity> activityRef;

        public SubscribeGamesEmptyAdapter(SubscribeGamesActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            // Mine means signed in and either no user id given or the same id as the session. A
            // signed-in user with id 42 viewing id 42 or no id gets the first empty message;
            // viewing id 7, or being signed out, gets the second.
            boolean isMine = UserSession.isLogin()
                    && (TextUtils.isEmpty(activity.userId)
                        || TextUtils.equals(UserSession.getUserId(),  activity.userId));
            setEmptyText(isMine? "没有预约的游戏，快去看看新游吧>>" : "TA没有预约过游戏哦");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            SubscribeGamesActivity activity = activityRef.get();
            if(activity == null) return super.createHeaderView();

            View headerView = LayoutInflater.from(activity).inflate(
                    R.layout.app_view_header_simple_text,
                    activity.recyclerView, false);


            TextView textView = headerView.findViewById(R.id.tv_content);
            // Handing the header's text view to the activity is what lets updateTip write the tip
            // later.
            activity.tipView = textView;

            return headerView;
        }

        @Override
        public View createEmptyView() {
            SubscribeGamesActivity activity = activityRef.get();
            if(activity == null) return super.createEmptyView();

            boolean isMine = UserSession.isLogin()
                    && (TextUtils.isEmpty(activity.userId)
                    || TextUtils.equals(UserSession.getUserId(),  activity.userId));
            // Only the user's own empty list gets a click action, which opens the new-games list;
            // for other users the listener is null.
            View.OnClickListener onClickListener = !isMine ? null
                    : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppRouter.openNewGames(2);
                }
            };
            return LoadingStateView.ViewBuilder.
                    create(1)
                    .setTargetView(activity.recyclerView)
                    .setMessage(getEmptyMessage())
                    .setOnRetryClickListener(onClickListener)
                    .build();
        }
    }
}
