/*
 * Shows one comment and its paged replies. The list base class drives a presenter built for
 * commentId, and the presenter's callbacks fill in the top comment, the reply total and the praise
 * state. The header made by CommentDetailViews holds a nested RecyclerView for the comment itself
 * and the reply-count label, so those two fields stay null until the header is built.
 * updatePraiseComment stores the loaded comment and renders it, and onPraiseSuccess later changes
 * that same object locally and broadcasts it. Praise and reply taps first require a logged-in
 * session and otherwise open the login page.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.AppRouter;
import app.presenter.CommentListPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import com.brivivia.sdk.common.utils.DensityUtils;

import account.UserSession;

import util.BroadcastUtils;

import java.lang.ref.SoftReference;

import list.BaseHeaderListAdapter;

import paging.PageResult;

import widget.LoadingStateView;

/**
 * 评价详情
 */
public class CommentDetailActivity extends BaseListActivity<CommentListPresenter, CommentInfo>
        implements View.OnClickListener, CommentListPresenter.CommentListView {
    /**
     * Stays empty until updatePraiseComment finds app info on the loaded comment, and the reply
     * action checks that it is non-empty.
     */
    public String appId = "";
    public String appName = "";
    public String commentId;
    /**
     * Key of the intent extra that getIntentData reads into commentId.
     */
    public static String commentIdKey = "KEY_COMMENT_ID";

    /**
     * Taken from the loaded comment; the reply action does nothing while it is null.
     */
    public UserInfo userInfo;
    /**
     * Replaced by updatePraiseComment on each call and holds only the single top comment, not the
     * replies.
     */
    public CommentListAdapter adapter;
    /**
     * Assigned by CommentDetailViews.createHeaderView, not by view binding; it hides the base
     * class field of the same name, which is the outer reply list.
     */
    public RecyclerView recyclerView;
    public TextView commentCountView;

    /**
     * Null until updatePraiseComment runs; updatePraiseState and onPraiseSuccess read it.
     */
    public CommentInfo comment;
    /**
     * Starts at 1 and is overwritten with the comment's reply count once it loads, then handed to
     * the reply screen.
     */
    public int replyCount = 1;

    public AppInfo appInfo;

    @BindView(R.id.btn_praise)
    public AlphaButton mBtnPraise;
    @BindView(R.id.ll_input_comment)
    public LinearLayout mLayoutInputComment;
    @BindView(R.id.tv_comment)
    public TextView mTvComment;
    @BindView(R.id.tv_praise_num)
    public TextView mTvPraiseNum;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_comment_detail;
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // createAdapter and createPresenter both use commentId, so it must be read before they
            // run; with no intent it stays null.
            commentId = intent.getStringExtra(commentIdKey);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("评价详情");
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<CommentInfo, ?> createAdapter() {
        // Reply list in detail mode keyed by commentId, unlike the single-comment adapter in
        // updatePraiseComment, which uses app-detail mode and appId.
        return new CommentListAdapter(CommentListAdapter.MODE_COMMENT_DETAIL, commentId);
    }

    @Override
    public void onItemClick(int position, CommentInfo data) {

    }

    /**
     * Praise state 1 shows the pressed drawable, disables the button so the comment cannot be
     * praised twice and uses the link colour; any other value restores the selector and enables
     * the button. comment must be non-null.
     */
    public final void updatePraiseState() {
        mBtnPraise.setBackgroundResource(comment.getPraiseState() == 1 ? R.drawable.app_ic_praise_pressed : R.drawable.app_selector_praise);
        mBtnPraise.setEnabled(comment.getPraiseState() != 1);
        mTvPraiseNum.setText(String.valueOf(comment.getPraiseCount()));
        mTvPraiseNum.setTextColor(getResources().getColor(comment.getPraiseState() == 1 ? R.color.ppx_text_link : R.color.ppx_text_content));
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new CommentDetailViews(this);
    }

    @Override
    public CommentListPresenter createPresenter() {
        return new CommentListPresenter(this, commentId);
    }

    @Override
    public void onRefreshSuccess(PageResult<CommentInfo> data, boolean clearListOnSuccess) {
        super.onRefreshSuccess(data, clearListOnSuccess);
        // Both refresh and load-more rewrite the label from the page total, not from loaded rows:
        // a total of 25 with 10 rows loaded still shows 25.
        updateReplyCount(data);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<CommentInfo> data, boolean isReload) {
        super.onLoadMoreSuccess(data, isReload);
        updateReplyCount(data);
    }

    public final void updateReplyCount(PageResult<CommentInfo> data) {
        // A null page leaves the previous label unchanged.
        if (data != null) {
            commentCountView.setText("全部回复（" + data.getTotal() + "）");
        }
    }

    @Override
    @OnClick({R.id.btn_praise, R.id.ll_input_comment, R.id.tv_comment})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_praise) {
            if (!UserSession.isLogin()) {
                AppRouter.openLogin();
                return;
            }
            // The presenter reports success through onPraiseSuccess, which updates the local
            // state.
            presenter.praiseComment(commentId);
        } else if (v.getId() == R.id.ll_input_comment || v.getId() == R.id.tv_comment) {
            if (!UserSession.isLogin()) {
                AppRouter.openLogin();
                return;
            }

            // Before the comment has loaded with app and author info, a tap silently does nothing.
            if (!TextUtils.isEmpty(appId) && userInfo != null) {
                AppRouter.startReplyComment(replyCount, appId, commentId, "请教楼主");
            }

        }
    }

    @Override
    public void removeComment(CommentInfo data) {
        // Closes the page only when the removed comment is the one shown here; other ids and empty
        // ids are ignored.
        if (data != null && !TextUtils.isEmpty(data.getCommentId()) && TextUtils.equals(data.getCommentId(), commentId)) {
            finish();
        }
    }

    @Override
    public void updatePraiseComment(CommentInfo commentInfo) {
        if (commentInfo == null) {
            return;
        }
        comment = commentInfo;
        appInfo = comment.getAppInfo();
        userInfo = comment.getUserInfo();

        if (appInfo != null) {
            appName = appInfo.getAppName();
            appId = appInfo.getAppId();
        }
        if (!TextUtils.isEmpty(appName)) {
            setPageTitle(appName);
        }
        // Vertical scrolling is turned off for this nested single-item list, leaving scrolling to
        // the outer reply list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        // Built fresh on each call with one item, so repeated calls replace the shown comment
        // rather than append to it.
        adapter = new CommentListAdapter(CommentListAdapter.MODE_APP_DETAIL, appId);
        adapter.addData(java.util.Collections.singletonList(comment));
        recyclerView.setAdapter(adapter);
        updatePraiseState();
        replyCount = comment.getReplyCount();
    }

    @Override
    public void onPraiseSuccess() {
        // 点赞成功
        if (comment != null) {
            // Local update without refetching: state becomes 1 and the count goes up by one, so 7
            // becomes 8.
            comment.setPraiseState(1);
            comment.setPraiseCount(comment.getPraiseCount() + 1);
            // Sends the updated comment under "commentInfo" so receivers of this action can sync
            // their own copy.
            Intent intent = new Intent(Actions.PRAISE_COMMENT_SUCCESS);
            intent.putExtra("commentInfo", comment);
            BroadcastUtils.sendBroadcast(intent);
            updatePraiseState();
        }
    }

    /**
     * Builds the header and empty views. It keeps the activity through a SoftReference, and if the
     * reference has been cleared it falls back to the base views.
     */
    public static class CommentDetailViews extends BaseHeaderListAdapter<CommentInfo> {

        public final SoftReference<CommentDetailActivity> activityRef;

        public CommentDetailViews(CommentDetailActivity activity) {
            // The cast reaches the base class's recyclerView, which the activity's own field of
            // that name hides.
            super(((BaseListActivity<?, ?>) activity).recyclerView, activity.listCallback);
            setShowNoMore(true);
            setNoMoreText("本APP是有底线的");
            setEmptyText("有问题快来请教楼主~");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            CommentDetailActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            View headerView = View.inflate(activity, R.layout.app_view_header_comment_detail, null);
            // Fills the activity's own nested-list and count fields; updatePraiseComment and
            // updateReplyCount depend on this having run.
            activity.recyclerView = headerView.findViewById(R.id.recycler_view);
            activity.commentCountView = headerView.findViewById(R.id.tv_comment_num);
            return headerView;
        }

        @Override
        public View createEmptyView() {
            CommentDetailActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }
            // Targets the outer reply list, again through the cast, with a fixed 400dp height and
            // a white background.
            View emptyView = LoadingStateView.ViewBuilder.create(1)
                    .setTargetView(((BaseListActivity<?, ?>) activity).recyclerView)
                    .setHeight(DensityUtils.dp2px(400.0F))
                    .setMessage(getEmptyMessage())
                    .build();
            emptyView.setBackgroundColor(Color.WHITE);
            return emptyView;
        }
    }
}
