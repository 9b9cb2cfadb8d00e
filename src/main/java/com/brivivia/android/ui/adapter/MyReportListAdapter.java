/*
 * Lists the user's reports in the shared service-record row: platform name as title, game name and
 * URL as content, and a status text taken from STATUS.
 */
package com.brivivia.android.ui.adapter;

import androidx.annotation.NonNull;

import com.brivivia.android.common.entity.ReportInfo;

/**
 * 我的举报列表
 */
public class MyReportListAdapter extends ServiceRecordAdapter<ReportInfo> {
    private static final String[] STATUS = {"审核中", "已采纳", "未采纳"};

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ReportInfo item = getItem(position);
        int status = item.getStatus();
        // Status indexes STATUS, so 0 shows 审核中, 1 已采纳 and 2 未采纳; any value outside 0 to 2 shows
        // an empty status.
        bind(holder, item.getPlatformName(), item.getGameName() + " " + item.getUrl(),
                status >= 0 && status < STATUS.length ? STATUS[status] : "", item.getResult(), item.getTime());
    }
}
