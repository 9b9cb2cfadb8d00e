/*
 * Lists submitted issues in the shared service-record row, with the type name as title and the
 * item's time text. Status 1 shows 已处理; any other value shows 处理中.
 */
package com.brivivia.android.ui.adapter;

import androidx.annotation.NonNull;

import com.brivivia.android.common.entity.IssueResultInfo;

/**
 * 我的问题处理结果列表
 */
public class MyIssueListAdapter extends ServiceRecordAdapter<IssueResultInfo> {

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IssueResultInfo item = getItem(position);
        bind(holder, item.getTypeName(), item.getContent(), item.getStatus() == 1 ? "已处理" : "处理中",
                item.getResult(), item.getTime());
    }
}
