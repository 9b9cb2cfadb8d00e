/*
 * Lists the user's treasure-draw records filtered by a status value passed in the arguments.
 * parseArguments stores the status, and createPresenter hands it to SeizeTreasureListPresenter, so
 * parsing must happen first. The adapter reports row actions back here, and the presenter can ask
 * for a result dialog through showResultDialog. The header helper replaces the default empty view
 * with a custom one that has margins, line colors and its own message.
 */
package com.brivivia.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.adapter.MyTreasureTradeRecordAdapter;
import com.brivivia.android.ui.dialog.TreasureResultDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.utils.DensityUtils;

import app.main.AppRouter;

import java.lang.ref.WeakReference;

import list.BaseHeaderListAdapter;

import app.presenter.SeizeTreasureListPresenter;

/**
 * 我的夺宝记录
 */
public class MyTreasureRecordFragment extends BaseListFragment<SeizeTreasureListPresenter, SeizeTreasureBaseInfo> implements SeizeTreasureListPresenter.SeizeTreasureListView,
        MyTreasureTradeRecordAdapter.OnTreasureActionListener {

    /**
     * Argument key for the status filter.
     */
    private static final String PAGE_STATUS = "status";
    /**
     * Status filter passed to the presenter. It stays 0 if there are no arguments.
     */
    public int status;

    /**
     * The given dataType is stored under the status key and becomes the list's filter.
     */
    public static MyTreasureRecordFragment newInstance(int dataType) {
        MyTreasureRecordFragment fragment = new MyTreasureRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_STATUS, dataType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With arguments but no status key, the presenter's STATUS_DEFAULT is used. Without arguments,
     * status keeps 0.
     */
    @Override
    public void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt(PAGE_STATUS, SeizeTreasureListPresenter.STATUS_DEFAULT);
        }
    }

    /**
     * A null record shows no dialog; otherwise the dialog is built on the current activity.
     */
    @Override
    public void showResultDialog(SeizeTreasureBaseInfo seizeTreasureBaseInfo) {
        if (seizeTreasureBaseInfo != null) {
            new TreasureResultDialog(getActivity(), seizeTreasureBaseInfo).show();
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<SeizeTreasureBaseInfo, ?> createAdapter() {
        // This fragment is the adapter's action listener, so row actions come back through this
        // class.
        return new MyTreasureTradeRecordAdapter(this);
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new MyTreasureHeaderHelper(this);
    }

    @Override
    public SeizeTreasureListPresenter createPresenter() {
        // Reads status, so parseArguments must already have run or the default 0 is used.
        return new SeizeTreasureListPresenter(this, status);
    }

    @Override
    public void onItemClick(int position, SeizeTreasureBaseInfo data) {
        // Opens the detail page for this record's treasure and issue, with the flag set to true.
        if (data != null) {
            AppRouter.openTreasureDetail(data.getTreasureId(), data.getIssueId(), true);
        }
    }

    /**
     * List header helper whose only customization is the empty-state view and its text.
     */
    public static class MyTreasureHeaderHelper extends BaseHeaderListAdapter<SeizeTreasureBaseInfo> {
        public final WeakReference<MyTreasureRecordFragment> fragmentRef;

        public MyTreasureHeaderHelper(MyTreasureRecordFragment fragment) {
            super(fragment.recyclerView, fragment.mListHelper);
            fragmentRef = new WeakReference<>(fragment);
            // This message is set for the empty state when the helper is created.
            setEmptyText("你没有相关的夺宝记录");
        }

        @Override
        public View createEmptyView() {
            // No empty view is returned when the fragment has been collected or has no activity,
            // since both the parent list and the resources come from them.
            MyTreasureRecordFragment listFragment = fragmentRef.get();
            if (listFragment == null) {
                return null;
            }
            Context context = listFragment.getActivity();
            if (context == null) {
                return null;
            }
            // Inflated against the RecyclerView without attaching, so it gets RecyclerView layout
            // params. Those extend MarginLayoutParams, which makes the cast below valid.
            View emptyView = LayoutInflater.from(context).inflate(R.layout.app_view_load_empty, listFragment.recyclerView,
                    false);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) emptyView.getLayoutParams();
            // Adds 20dp of space above and below the empty view, with no side margins.
            layoutParams.setMargins(0, DensityUtils.dp2px(20.0F), 0, DensityUtils.dp2px(20.0F));
            // Both side lines and the text take the same colors from resources.
            emptyView.findViewById(R.id.view_left).setBackgroundColor(context.getResources().getColor(R.color.ppx_view_line_app));
            emptyView.findViewById(R.id.view_right).setBackgroundColor(context.getResources().getColor(R.color.ppx_view_line_app));
            TextView tvContent = emptyView.findViewById(R.id.tv_content);
            tvContent.setTextColor(context.getResources().getColor(R.color.ppx_text_hint));
            return emptyView;
        }
    }
}
