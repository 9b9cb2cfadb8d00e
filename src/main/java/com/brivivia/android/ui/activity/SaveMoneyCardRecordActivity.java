/*
 * Lists the user's save-money card records on top of the shared list activity. A ListLoader
 * fetches SaveMoneyCardInfo items under CMD_CARD_RECORDS, and a MineRowAdapter shows each as a row
 * of two texts.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.brivivia.android.ui.adapter.MineRowAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import list.ListLoader;

/**
 * 省钱卡记录：开通的省钱卡和领取的每日代金券
 */
public class SaveMoneyCardRecordActivity extends BaseListActivity<ListLoader<SaveMoneyCardInfo>, SaveMoneyCardInfo> {
    /** The app's code gives no number for the card records; chosen after SaveMoneyCardApi's. */
    public static final int CMD_CARD_RECORDS = 90423;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("省钱卡记录");
    }

    @Override
    public ListLoader<SaveMoneyCardInfo> createPresenter() {
        // The loader gets SaveMoneyCardInfo.class as its item type, matching the type this list
        // activity is declared with.
        return new ListLoader<>(this, SaveMoneyCardInfo.class, CMD_CARD_RECORDS, false);
    }

    /** A record row: what happened (name) and its date or period (desc). */
    @Override
    public BaseRecyclerAdapter<SaveMoneyCardInfo, ?> createAdapter() {
        return new MineRowAdapter<SaveMoneyCardInfo>() {
            @Override
            public String[] texts(SaveMoneyCardInfo item) {
                // Order counts: the name is the first text and the description the second.
                return new String[]{item.getName(), item.getDesc()};
            }

            @Override
            public long time(SaveMoneyCardInfo item) {
                return 0;
            }
        };
    }
}
