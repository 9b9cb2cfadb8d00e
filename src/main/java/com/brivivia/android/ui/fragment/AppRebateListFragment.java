/*
 * Shows recharges that can get a rebate, under a header that holds the rules text and a link to
 * the application history. Tapping apply on a row passes the row to RebatePresenter, which answers
 * through onCombineRebate with fresher details that are then opened in the apply screen. Creating
 * the view triggers a RebateLoader refresh. Header lines delivered through onRebateHeaderLoaded
 * are shown one per line. Each non-empty refresh records the first row's pay time in a static
 * field for the host tab.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.LayoutRowAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.RebateInfo;

import java.util.ArrayList;

import app.main.AppRouter;
import app.mine.RebatePresenter;
import helper.Navigator;
import list.BaseHeaderListAdapter;
import loader.RebateLoader;
import paging.PageResult;

/**
 * 返利申请页签：可申请返利的充值，点按申请；顶部是说明和申请记录入口
 */
public class AppRebateListFragment extends BaseListFragment<RebatePresenter, RebateInfo> implements RebatePresenter.RebateView {
    /** The pay time of the newest recharge listed, until the host tab saves it as seen. */
    public static String pendingPayTime;
    /**
     * Set when the header is inflated and null until then, so header lines that arrive earlier are
     * dropped.
     */
    public TextView headerText;

    public static AppRebateListFragment newInstance() {
        return new AppRebateListFragment();
    }

    @Override
    public RebatePresenter createPresenter() {
        return new RebatePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_list_activity;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Refreshes the rebate loader after the base class has set up the view.
        RebateLoader.refresh();
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        BaseHeaderListAdapter<RebateInfo> viewAdapter = new BaseHeaderListAdapter<RebateInfo>(recyclerView, mListHelper) {
            @Override
            public View createHeaderView() {
                // Inflated against the list's parent without attaching it, so its layout params
                // match that container.
                View header = LayoutInflater.from(getContext()).inflate(R.layout.app_view_rebate_header, getParentView(), false);
                headerText = header.findViewById(R.id.tv_desc);
                header.findViewById(R.id.tv_more).setOnClickListener(v -> AppRouter.openRebateHistory());
                return header;
            }
        };
        viewAdapter.setEmptyText("暂无可申请返利的充值");
        return viewAdapter;
    }

    @Override
    public BaseRecyclerAdapter<RebateInfo, ?> createAdapter() {
        return new LayoutRowAdapter<RebateInfo>(R.layout.app_item_welfare_gift) {
            @Override
            protected void bind(View row, RebateInfo rebate) {
                ((TextView) row.findViewById(R.id.tv_gift_name)).setText(rebate.getName());
                ((TextView) row.findViewById(R.id.tv_gift_desc)).setText(
                        "充值" + rebate.getMoney() + "元  返利" + rebate.getRate() + "  " + rebate.getTime());
                // The reused gift row's receive button becomes the apply button.
                TextView apply = row.findViewById(R.id.btn_receive);
                apply.setText("申请");
                apply.setOnClickListener(v -> presenter.setRebate(rebate));
            }
        };
    }

    @Override
    public void onRefreshSuccess(PageResult<RebateInfo> result, boolean hasMore) {
        super.onRefreshSuccess(result, hasMore);
        // Only a non-empty page updates pendingPayTime; an empty or null list keeps the earlier
        // value. The first row is the one recorded.
        if (result.getList() != null && !result.getList().isEmpty()) {
            pendingPayTime = result.getList().get(0).getTime();
        }
    }

    @Override
    public void onRebateHeaderLoaded(ArrayList<String> headers) {
        if (headerText != null) {
            // Each header string becomes its own line; for example, ["a", "b"] shows as a, a
            // newline, then b.
            headerText.setText(TextUtils.join("\n", headers));
        }
    }

    /** The rebate's latest details arrived: it is applied for with them. */
    @Override
    public void onCombineRebate(int type, RebateInfo oldRebate, RebateInfo newRebate) {
        // Opens the apply screen with the fresh details and the type the presenter passed.
        Navigator.openRebateApply(newRebate, type);
    }
}
