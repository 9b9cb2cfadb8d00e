/*
 * Lists a question's answers, each row showing the nickname as title, the answer as content and
 * the answer's time.
 */
package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.AnswerInfo;

/**
 * 问题详情的回答列表
 */
public class QADetailListAdapter extends MineRowAdapter<AnswerInfo> {

    @Override
    public String[] texts(AnswerInfo item) {
        return new String[]{item.getNickname(), item.getContent()};
    }

    @Override
    public long time(AnswerInfo item) {
        return item.getTime();
    }
}
