/*
 * Shows a paged list of game servers for one server type and opens an app's detail page on tap.
 * newInstance stores the type in the arguments, parseArguments reads it back into serverType, and
 * createPresenter maps it to the type given to the presenter. Loading follows visibility:
 * setUserVisibleHint asks the list helper to load when the page becomes visible and no load has
 * succeeded yet. hasLoaded is set after the first successful refresh or load-more, so later
 * visibility changes do not reload. With MainActivity as host, a title bar without a back button
 * is shown.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.adapter.GameServerListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.main.AppRouter;

import app.presenter.GameServerListPresenter;

import list.BaseHeaderListAdapter;

import paging.PageResult;

public class OpenServerListFragment extends BaseListFragment<GameServerListPresenter, AppInfo> {

    @BindView(R.id.layout_titlebar)
    public RelativeLayout mLayoutTitleBar;
    @BindView(R.id.iv_back)
    public AlphaImageView mIvBack;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;

    public GameServerListPresenter presenter;

    /**
     * Stays false until a refresh or load-more succeeds; a failed load leaves it false, so loading
     * is tried again the next time the page becomes visible.
     */
    public boolean hasLoaded = false;

    /**
     * Defaults to 0, which is also the result when the argument is missing, since Bundle.getInt
     * returns 0 for an absent key.
     */
    public int serverType = 0;

    public GameServerListAdapter adapter;

    public static OpenServerListFragment newInstance(int serverType, String pageCode, String subPageCode) {
        OpenServerListFragment fragment = new OpenServerListFragment();
        // initPageArguments returns the bundle holding the page codes, so the server type goes
        // into that same bundle before it is set as the arguments.
        Bundle bundle = fragment.initPageArguments(pageCode, subPageCode);
        bundle.putInt("key_server_type", serverType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_title_common_list;
    }

    @Override
    public void parseArguments() {
        Bundle bundle = getArguments();
        // Reads the value written by newInstance under the same key.
        serverType = bundle.getInt("key_server_type");
    }

    @Override
    public GameServerListPresenter createPresenter() {
        // Any value other than 0 or 1 is sent as 2; for example, a serverType of 5 creates the
        // presenter with type 2.
        int serverType = this.serverType;
        if (serverType == 0) {
            serverType = 0;
        } else if (serverType == 1) {
            serverType = 1;
        } else {
            serverType = 2;
        }
        presenter = new GameServerListPresenter(this, serverType);
        return presenter;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        adapter = new GameServerListAdapter();
        return adapter;
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        // Wraps the list in a header adapter and gives it the visibility hint as it stands at
        // creation time.
        BaseHeaderListAdapter<AppInfo> adapter = new BaseHeaderListAdapter<>(recyclerView, mListHelper);
        adapter.setUserVisible(getUserVisibleHint());
        return adapter;
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> pageResult, boolean isRefresh) {
        super.onRefreshSuccess(pageResult, isRefresh);
        hasLoaded = true;
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> pageResult, boolean isRefresh) {
        super.onLoadMoreSuccess(pageResult, isRefresh);
        hasLoaded = true;
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        AppRouter.openAppDetail(item.getAppId(), item.getAppName(), getPageSource());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the page turns visible, the helper already exists and nothing has loaded
        // yet; a call made before the helper exists is skipped.
        if (isVisibleToUser && mListHelper != null&& !hasLoaded) {
            // 尚未加载过数据时开始加载
            mListHelper.loadData();
        }
    }

    /**
     * 返回到顶部
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            // scrollToPosition jumps to the first item without animating.
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title bar with a fixed title and no back button is shown only with MainActivity as
        // host; otherwise the bar is hidden.
        if (getActivity() instanceof MainActivity) {
            mLayoutTitleBar.setVisibility(View.VISIBLE);
            mIvBack.setVisibility(View.GONE);
            mTvTitlebarName.setVisibility(View.VISIBLE);
            mTvTitlebarName.setText("开服");
        } else {
            mLayoutTitleBar.setVisibility(View.GONE);
        }
    }
}
