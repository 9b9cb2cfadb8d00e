/*
 * Lists customer-service messages that a generic ListLoader fetches with command CMD_SERVICE_MSG
 * and parses into RollMsgInfo items. Each row shows only the message's name. Tapping a message
 * that carries a JumpInfo hands it to handleJump, which passes it to Navigator; tapping a message
 * without one does nothing.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.ui.adapter.ServiceRecordAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.JumpInfo;

import helper.Navigator;
import list.ListLoader;

/**
 * 客服消息：点开带跳转的消息
 */
public class ServiceMsgActivity extends BaseListActivity<ListLoader<RollMsgInfo>, RollMsgInfo> {
    /** The app's code gives no number for the service messages; chosen from 90800 up. */
    public static final int CMD_SERVICE_MSG = 90800;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("客服消息");
    }

    @Override
    public ListLoader<RollMsgInfo> createPresenter() {
        // The loader acts as this page's presenter, and the list base class drives its loading.
        return new ListLoader<>(this, RollMsgInfo.class, CMD_SERVICE_MSG, true);
    }

    @Override
    public BaseRecyclerAdapter<RollMsgInfo, ?> createAdapter() {
        return new ServiceRecordAdapter<RollMsgInfo>() {
            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Only the name is passed; the other four slots get null.
                bind(holder, getItem(position).getName(), null, null, null, null);
            }
        };
    }

    @Override
    public void onItemClick(int position, RollMsgInfo item) {
        // Both the item and its jump are checked, so a tap on a plain message is ignored.
        if (item != null && item.getJumpInfo() != null) {
            handleJump(item.getJumpInfo());
        }
    }

    /** Opens what a message points at. */
    public void handleJump(JumpInfo jumpInfo) {
        Navigator.jump(jumpInfo);
    }
}
