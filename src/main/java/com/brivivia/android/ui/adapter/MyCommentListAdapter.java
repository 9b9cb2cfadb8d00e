/*
 * Lists the user's comments: the comment is the title, "点评了" plus the target is the content, and
 * the item's time is shown.
 */
package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.CommentInfo;

/**
 * 我的点评列表
 */
public class MyCommentListAdapter extends MineRowAdapter<CommentInfo> {

    @Override
    public String[] texts(CommentInfo item) {
        return new String[]{item.getContent(), "点评了 " + item.getTarget()};
    }

    @Override
    public long time(CommentInfo item) {
        return item.getTime();
    }
}
