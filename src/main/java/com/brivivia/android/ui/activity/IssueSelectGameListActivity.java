/*
 * Shows a fixed list of candidates passed in by the caller and returns the one the user picks.
 * getIntentData reads the candidates and the current selection, which createAdapter and
 * createPresenter then use, so it must run before them. Picking an item marks it, sets RESULT_OK
 * with that item and closes the page. Pull-to-refresh and load-more are both turned off.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IssueSelectInfo;
import com.brivivia.android.ui.adapter.IssueSelectGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;

import java.util.List;

import list.BaseHeaderListAdapter;

import app.presenter.IssueSelectPresenter;

/**
 * 选择游戏列表
 */
public class IssueSelectGameListActivity extends BaseListActivity<IssueSelectPresenter, IssueSelectInfo>
        implements IssueSelectPresenter.IssueSelectView {

    // 候选值列表
    public List<IssueSelectInfo> candidates;
    // 当前选中候选项的键值
    public String selectedValue;

    /**
     * These accessors give the nested static helper the activity's list view and list helper for
     * its super constructor call.
     */
    public static RecyclerView getListView(IssueSelectGameListActivity activity) {
        return activity.recyclerView;
    }

    public static ListHelper getListHelper(IssueSelectGameListActivity activity) {
        return activity.listCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("选择游戏");
    }

    @Override
    public void getIntentData() {
        // Either value may be null if the caller left the extra out.
        candidates = getIntent().getParcelableArrayListExtra("KEY_VAL_LIST");
        selectedValue = getIntent().getStringExtra("KEY_SELECT_VAL");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<IssueSelectInfo, ?> createAdapter() {
        return new IssueSelectGameListAdapter(selectedValue);
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new NoRefreshListHelper(this);
    }

    @Override
    public IssueSelectPresenter createPresenter() {
        return new IssueSelectPresenter(this, candidates);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_activity_common_list_no_refresh;
    }

    @Override
    public void onItemClick(int position, IssueSelectInfo item) {
        // A null item does nothing and the page stays open.
        if (item != null) {
            // The cast holds because createAdapter always returns an IssueSelectGameListAdapter.
            IssueSelectGameListAdapter adapter = (IssueSelectGameListAdapter) this.adapter;
            adapter.setSelectedValue(item.getValue());
            this.adapter.notifyDataSetChanged();

            Intent intent = new Intent();
            // The result uses the KEY_SELECT_VAL key again but carries the whole item, not the
            // string value read at start.
            intent.putExtra("KEY_SELECT_VAL", item);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    public static class NoRefreshListHelper extends BaseHeaderListAdapter<IssueSelectInfo> {

        public NoRefreshListHelper(IssueSelectGameListActivity activity) {
            super(getListView(activity), getListHelper(activity));
            // 禁用下拉刷新
            setPullRefreshEnabled(false);
            setLoadMoreEnabled(false);
        }
    }
}
