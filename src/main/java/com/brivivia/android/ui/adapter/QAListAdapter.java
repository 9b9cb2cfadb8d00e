/*
 * Lists a game's questions in the shared row, with the question as title and the answer count as
 * content, or 等待回答 when there are no answers, followed by the question's time.
 */
package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui.activity.QAListActivity;

/**
 * 游戏问答区的提问列表
 */
public class QAListAdapter extends MineRowAdapter<QaInfo> {

    /** The page the rows are shown on. */
    public QAListAdapter(QAListActivity activity) {
    }

    @Override
    public String[] texts(QaInfo item) {
        return new String[]{item.getQuestion(), item.getAnswerCount() > 0 ? item.getAnswerCount() + "个回答" : "等待回答"};
    }

    @Override
    public long time(QaInfo item) {
        return item.getTime();
    }
}
