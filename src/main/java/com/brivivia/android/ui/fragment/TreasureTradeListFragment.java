/*
 * Shows participation records for one product and issue number. It reads both ints from the
 * arguments in createPresenter and passes them to SeizeTreasureRecordPresenter. It uses a list
 * layout without pull-to-refresh, ignores item taps, and exposes refreshList so callers can
 * reload. Empty and error states come from TradeListStateHelper, which builds LoadingStateView
 * panels placed 30dp down over the list. The error panel's retry reloads through the fragment's
 * list helper.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.adapter.TreasureTradeListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;

import com.brivivia.sdk.common.utils.DensityUtils;

import java.lang.ref.WeakReference;

import util.ToastUtils;

import app.presenter.SeizeTreasureRecordPresenter;

import widget.LoadingStateView;

import list.BaseHeaderListAdapter;

public class TreasureTradeListFragment extends BaseListFragment<SeizeTreasureRecordPresenter, SeizeTreasureBaseInfo>
        implements SeizeTreasureRecordPresenter.SeizeTreasureRecordView {

    /**
     * 商品ID
     */
    public int productId;
    /**
     * 期数
     */
    public int openIssue;

    /**
     * Both values go into a new Bundle, and any key missing at read time comes back as 0.
     */
    public static TreasureTradeListFragment newInstance(int productId,int openIssue){
        TreasureTradeListFragment fragment = new TreasureTradeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("productId",productId);
        bundle.putInt("openIssue",openIssue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SeizeTreasureRecordPresenter createPresenter() {
        if (getArguments() != null) {
            try {
                // The arguments are read here, not in parseArguments, so both fields hold 0 until
                // the presenter is built. If a read throws, a toast is shown and the presenter is
                // still built with whatever values were set.
                productId = getArguments().getInt("productId");
                openIssue = getArguments().getInt("openIssue");
            } catch (Exception e) {
                ToastUtils.show("本期参与记录，参数错误");
            }
        }
        return new SeizeTreasureRecordPresenter(this, productId, openIssue);
    }

    /**
     * Does nothing until the presenter exists.
     */
    public void refreshList() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<SeizeTreasureBaseInfo, ?> createAdapter() {
        return new TreasureTradeListAdapter();
    }


    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        // The fragment itself is passed so the helper can reach its recyclerView and mListHelper.
        return new TradeListStateHelper(this);
    }

    @Override
    public void onItemClick(int position, SeizeTreasureBaseInfo item) {}

    public static class TradeListStateHelper extends BaseHeaderListAdapter<SeizeTreasureBaseInfo> {

        /**
         * A weak reference means the helper does not keep the fragment reachable. Each use reads
         * it again and falls back when it has been cleared.
         */
        public final WeakReference<TreasureTradeListFragment> hostRef;

        public TradeListStateHelper(TreasureTradeListFragment fragment) {
            // recyclerView and mListHelper are read once, at construction, so both must already be
            // set when createListViewAdapter runs.
            super(fragment.recyclerView, fragment.mListHelper);
            this.hostRef = new WeakReference<>(fragment);

        }

        @Override
        public View createErrorView() {
            // When the fragment is gone, the error state falls back to this class's empty view,
            // which falls back again to the base empty view.
            if (hostRef.get() == null) {
                return createEmptyView();
            }
            return LoadingStateView.ViewBuilder.create(2)
                    .setTargetView(hostRef.get().recyclerView).setMessage(getErrorText()).setMarginTop(DensityUtils.dp2px(30.0F))
                    .setOnRetryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The reference is checked again at tap time, because the fragment may
                            // be collected between building the panel and the retry tap.
                            if (hostRef.get() == null) {
                                return;
                            }
                            // 重新加载列表
                            hostRef.get().mListHelper.loadData();
                        }
                    }).build();
        }

        @Override
        public View createEmptyView() {
            if (hostRef.get() == null) {
                return super.createEmptyView();
            }
            // Uses the same 30dp offset as the error panel, with a fixed message in place of the
            // error text.
            return LoadingStateView.ViewBuilder.create(1)
                    .setTargetView(hostRef.get().recyclerView)
                    .setMarginTop(DensityUtils.dp2px(30.0F)).setMessage("暂无夺宝记录").build();
        }
    }
}
