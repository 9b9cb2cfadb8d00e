/*
 * Fills the rows of a rebate application history by reusing the welfare-gift row layout. The game
 * name goes in the title, the recharge amount, server, role and apply time are joined into the
 * description, and the review state text goes on the button.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.LayoutRowAdapter;
import com.brivivia.sdk.common.entity.RebateRecordInfo;

/**
 * 返利申请记录：游戏、充值、区服角色、申请时间和审核状态
 */
public class RebateHistoryAdapter extends LayoutRowAdapter<RebateRecordInfo> {

    public RebateHistoryAdapter() {
        super(R.layout.app_item_welfare_gift);
    }

    @Override
    protected void bind(View row, RebateRecordInfo record) {
        ((TextView) row.findViewById(R.id.tv_gift_name)).setText(record.getAppName());
        ((TextView) row.findViewById(R.id.tv_gift_desc)).setText("充值" + record.getMoney() + "元  "
                + record.getServerName() + " " + record.getRoleName() + "  " + record.getApplyTime());
        ((TextView) row.findViewById(R.id.btn_receive)).setText(record.getStateText());
    }
}
