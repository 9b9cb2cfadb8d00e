/*
 * Withdrawal records tab: reuses the income and expense list fragment, adds one loader param and
 * retitles the list header.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IntegralInfo;
import com.brivivia.sdk.common.base.list.ListHelper;

import list.ListLoader;

/**
 * 积分明细的提现页签（提现开关打开时显示）：提现记录
 */
public class WithdrawCashesFragment extends IntegralIncomeOrExpendListFragment {

    public static WithdrawCashesFragment newInstance() {
        return new WithdrawCashesFragment();
    }

    /** The ledger's withdrawals (11104 type 3), paged as the income and expense tabs are. */
    @Override
    public ListLoader<IntegralInfo> createPresenter() {
        // The parent builds the loader, so paging and its other params stay as they are; only type
        // is added afterwards.
        ListLoader<IntegralInfo> loader = super.createPresenter();
        loader.addParam("type", 3);
        return loader;
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new IntegralHeaderHelper(recyclerView, mListHelper, type) {
            @Override
            public View createHeaderView() {
                // The header comes from the parent helper. Its layout must hold tv_tip, or
                // findViewById returns null and setText throws.
                View header = super.createHeaderView();
                ((TextView) header.findViewById(R.id.tv_tip)).setText("积分提现");
                return header;
            }
        };
    }
}
