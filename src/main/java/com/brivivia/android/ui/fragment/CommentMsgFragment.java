/*
 * Pages through replies and likes on the user's comments. Each row shows the other user's message
 * above the user's own comment, along with a time. After each refresh, the first item's id is
 * saved in SdkSettings.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.entity.CommentMsgInfo;
import com.brivivia.android.ui.adapter.MineRowAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import java.util.List;

import app.presenter.CommentMsgListPresenter;
import app.sdk.util.SdkSettings;
import paging.PageResult;

/**
 * 评价互动：别人对我的评论的回复和点赞
 */
public class CommentMsgFragment extends BaseListFragment<CommentMsgListPresenter, CommentMsgInfo> {

    public static CommentMsgFragment newInstance() {
        return new CommentMsgFragment();
    }

    @Override
    public CommentMsgListPresenter createPresenter() {
        return new CommentMsgListPresenter(this);
    }

    @Override
    public BaseRecyclerAdapter<CommentMsgInfo, ?> createAdapter() {
        return new MineRowAdapter<CommentMsgInfo>() {
            @Override
            public String[] texts(CommentMsgInfo item) {
                // The first line is nickname, a full-width colon, then the content; the second is
                // the user's own comment under a label. For example, "Tom：Nice" above "我的评论：Great
                // game".
                return new String[]{item.getNickname() + "：" + item.getContent(), "我的评论：" + item.getComment()};
            }

            @Override
            public long time(CommentMsgInfo item) {
                return item.getTime();
            }
        };
    }

    /** The newest message (the list is newest first) is read now; the server counts only newer ones. */
    @Override
    public void onRefreshSuccess(PageResult<CommentMsgInfo> result, boolean hasMore) {
        super.onRefreshSuccess(result, hasMore);
        List<CommentMsgInfo> list = result.getList();
        // A null or empty page leaves the saved id unchanged.
        if (list != null && !list.isEmpty()) {
            SdkSettings.getInstance().setCommentMsgLastId(list.get(0).getId());
        }
    }
}
