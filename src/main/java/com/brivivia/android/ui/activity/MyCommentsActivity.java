/*
 * Lists comments by the current user or by another user whose id comes from the intent, using a
 * ListLoader that sends ouserid only when viewing someone else. The page title and the empty-list
 * text use the same test: the user is logged in and the intent id is empty or equal to the session
 * id. After each refresh or load-more, the result's extra text, when present, is rendered as HTML
 * in a header TextView. CommentEmptyAdapter inflates that header and stores the TextView on the
 * activity.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui.adapter.MyCommentListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;

import app.main.AppRouter;

import account.UserSession;

import list.BaseHeaderListAdapter;
import list.ListLoader;

import java.lang.ref.SoftReference;

import paging.PageResult;

/**
 * 我的点评
 */

public class MyCommentsActivity extends BaseListActivity<ListLoader<CommentInfo>, CommentInfo> {
    public String userId;
    public TextView emptyTextView;

    @Nullable
    @Override
    public BaseRecyclerAdapter<CommentInfo, ?> createAdapter() {
        return new MyCommentListAdapter();
    }

    @Override
    public void onItemClick(int position, CommentInfo data) {
        if (data != null && data.getJumpInfo() != null) {
            // Items without jump info do nothing when tapped.
            AppRouter.openJump(data.getJumpInfo());
        }
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        // Read after the base class's intent data; onCreate, createPresenter and the adapter
        // compare it with the session user id.
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean isMyComment = UserSession.isLogin() && (TextUtils.isEmpty(userId) || TextUtils.equals(UserSession.getUserId(), userId));
        setPageTitle(isMyComment ? "我的点评" : "TA的点评");
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new CommentEmptyAdapter(this);
    }

    @Override
    public ListLoader<CommentInfo> createPresenter() {
        ListLoader<CommentInfo> loader = new ListLoader<>(this, CommentInfo.class, 13105, false);
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Empty when the intent id matches the logged-in user, so viewing one's own comments sends
        // no ouserid; for another user's id, that id is sent.
        String otherUid = TextUtils.equals(UserSession.getUserId(), userId) ? "" : userId;
        if (!TextUtils.isEmpty(otherUid)) {
            params.put("ouserid", otherUid);
        }
        // Copies each map entry into the loader as a request parameter; an empty map adds none.
        params.forEach(loader::addParam);
        return loader;
    }

    @Override
    public void onRefreshSuccess(PageResult<CommentInfo> retData, boolean isCache) {
        super.onRefreshSuccess(retData, isCache);
        showHeaderText(retData);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<CommentInfo> retData, boolean isCache) {
        super.onLoadMoreSuccess(retData, isCache);
        showHeaderText(retData);
    }

    public final void showHeaderText(PageResult<CommentInfo> retData) {
        // Shows the header only when the page result has non-empty extra text; a null result or
        // empty extra hides it.
        if (retData != null && !TextUtils.isEmpty(retData.getExtra())) {
            emptyTextView.setVisibility(View.VISIBLE);
            emptyTextView.setText(Html.fromHtml(retData.getExtra()));
        } else {
            emptyTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the activity through a SoftReference, so the adapter does not keep it strongly
     * reachable.
     */
    public static class CommentEmptyAdapter extends BaseHeaderListAdapter<CommentInfo> {

        public final SoftReference<MyCommentsActivity> activityRef;

        public CommentEmptyAdapter(MyCommentsActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            final boolean isMyComment = UserSession.isLogin() && (TextUtils.isEmpty(activity.userId) || TextUtils.equals(UserSession.getUserId(), activity.userId));
            setEmptyText(isMyComment ? "你还没有评价过游戏或评论过攻略哦" : "TA没有点评过游戏哦");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            MyCommentsActivity activity = activityRef.get();
            // When the activity has been released, falls back to the base header, and
            // emptyTextView is not set.
            if (activity == null) {
                return super.createHeaderView();
            } else {
                View headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_header_simple_text, activity.recyclerView, false);
                // This assignment gives showHeaderText the TextView it writes to.
                activity.emptyTextView = headerView.findViewById(R.id.tv_content);
                return headerView;
            }
        }
    }
}
