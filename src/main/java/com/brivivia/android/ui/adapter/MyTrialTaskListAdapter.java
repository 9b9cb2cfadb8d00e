/*
 * Trial tasks the user has taken. Status 1 puts 已完成 before the inherited reward text; any other
 * status puts 进行中.
 */
package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.TrialTaskListInfo;

/**
 * 我的试玩任务：行内显示任务进度
 */
public class MyTrialTaskListAdapter extends TrialTaskListAdapter {

    @Override
    public String rewardText(TrialTaskListInfo item) {
        return (item.getStatus() == 1 ? "已完成 · " : "进行中 · ") + super.rewardText(item);
    }
}
