/*
 * Fills rows of the welfare-entrance layout with one VIP privilege each: its name in the title and
 * its description below. Unlike the options list, these rows have no selection or click handling.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.LayoutRowAdapter;
import com.brivivia.sdk.common.entity.VipPrivilegeInfo;

/**
 * 会员特权列表：每行一项特权的名称和说明
 */
public class VipWelfareListAdapter extends LayoutRowAdapter<VipPrivilegeInfo> {

    public VipWelfareListAdapter() {
        super(R.layout.app_item_welfare_entrance);
    }

    @Override
    protected void bind(View row, VipPrivilegeInfo privilege) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(privilege.getName());
        ((TextView) row.findViewById(R.id.tv_desc)).setText(privilege.getDesc());
    }
}
