/*
 * Shows transfer records from TransferHistoryPresenter. Tapping a non-null record opens it by its
 * record id, and a successful login fetches the list again from the presenter.
 */
package com.brivivia.android.ui.fragment;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.TransferGameHistoryInfo;
import com.brivivia.android.ui.adapter.TransferGameHistoryListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.main.AppRouter;

import app.presenter.TransferHistoryPresenter;

/**
 * <pre>
 *     desc   : 转游记录 Fragment
 * </pre>
 */
public class TransferHistoryFragment extends BaseListFragment<TransferHistoryPresenter, TransferGameHistoryInfo>
        implements TransferHistoryPresenter.View {

    public static TransferHistoryFragment newInstance() {
        return new TransferHistoryFragment();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<TransferGameHistoryInfo, ?> createAdapter() {
        return new TransferGameHistoryListAdapter();
    }

    @Override
    public TransferHistoryPresenter createPresenter() {
        return new TransferHistoryPresenter(this);
    }

    @Override
    public void onItemClick(int position, TransferGameHistoryInfo item) {
        if (item != null) {
            AppRouter.openTransferRecord(item.getRecordId());
        }
    }

    @Override
    public void onLoginSuccess() {
        // The presenter is null until the base class creates it. A login reported before then is
        // ignored.
        if (presenter != null) {
            // 刷新列表
            presenter.refresh();
        }
    }
}
