package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.CommentInfo;

import app.main.AppRouter;

/**
 * 评论列表：评论者和内容
 */
public class CommentListAdapter extends MineRowAdapter<CommentInfo> {
    /** The replies under a comment. */
    public static final int MODE_COMMENT_DETAIL = 1;
    /** Comments as a game's page shows them. */
    public static final int MODE_APP_DETAIL = 2;

    /**
     * id: the comment (MODE_COMMENT_DETAIL) or game (MODE_APP_DETAIL) the rows belong to. In MODE_APP_DETAIL a
     * tap on a comment opens its game; a reply's tap is the list page's.
     */
    public CommentListAdapter(int mode, String id) {
        if (mode == MODE_APP_DETAIL) {
            setItemClickListener((position, item) -> AppRouter.openAppDetail(id, null, "评价详情"));
        }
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
