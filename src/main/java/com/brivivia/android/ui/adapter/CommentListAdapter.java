package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.CommentInfo;

/**
 * 评论列表：评论者和内容
 */
public class CommentListAdapter extends MineRowAdapter<CommentInfo> {
    /** The replies under a comment. */
    public static final int MODE_COMMENT_DETAIL = 1;
    /** Comments as a game's page shows them. */
    public static final int MODE_APP_DETAIL = 2;

    /** mode and id (the comment or game the rows belong to) show the same rows for now. */
    public CommentListAdapter(int mode, String id) {
    }

    @Override
    public String[] texts(CommentInfo item) {
        return new String[]{item.getNickname(), item.getContent()};
    }

    @Override
    public long time(CommentInfo item) {
        return item.getTime();
    }
}
