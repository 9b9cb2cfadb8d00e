/*
 * Pages through one game ranking, chosen by a sort type kept in the arguments. It loads as soon as
 * the view is set up and opens the detail page for a tapped game. The nested presenter requests
 * pages from ClassListLoader. On each bus reply, it puts the top entries the loader split off back
 * in front of the page's list before the base class handles the reply.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.brivivia.android.ui2.home.adapter.RankTabGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

import app.api.ClassListLoader;
import app.main.AppRouter;
import paging.PageResult;

/**
 * 游戏排行榜列表（畅销、新游、下载榜），按服务器的名次
 */
public class GameRankListFragment extends BaseListFragment<GameRankListFragment.RankListPresenter, AppInfo> {
    private static final String KEY_SORT_TYPE = "key_sort_type";

    public static GameRankListFragment newInstance(int sortType, String pageName, String pagePath) {
        GameRankListFragment fragment = new GameRankListFragment();
        fragment.initPageArguments(pageName, pagePath).putInt(KEY_SORT_TYPE, sortType);
        return fragment;
    }

    @Override
    public RankListPresenter createPresenter() {
        // Falls back to sort type 1 when the argument is missing.
        return new RankListPresenter(this, requireArguments().getInt(KEY_SORT_TYPE, 1));
    }

    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new RankTabGameListAdapter(true, recyclerView);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Starts the first load as soon as the view is initialised.
        mListHelper.loadData();
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        AppRouter.openAppDetail(item.getAppId(), item.getAppName(), getPageSource());
    }

    /** Pages of the rank whose rankclass is the sort type. */
    public static class RankListPresenter extends BaseListPresenter<GameRankListFragment, AppInfo> {
        public final int sortType;

        public RankListPresenter(GameRankListFragment view, int sortType) {
            super(view);
            this.sortType = sortType;
        }

        @Override
        public void loadPage(String tag, int page, String lastId) {
            // The empty string and false are fixed for every request; only tag, page, lastId and
            // sort type change.
            ClassListLoader.loadClassList(tag, page, lastId, sortType, "", false);
        }

        /** The loader splits the first three off page 1; the list shows them first again. */
        @Override
        @SuppressWarnings("unchecked")
        public void onBusCall(String name, Object... args) {
            // Merging needs at least three arguments, with a non-null page, a non-null split-off
            // list and a non-null page list. Otherwise the reply passes through unchanged.
            if (args.length > 2 && args[0] != null && args[2] != null
                    && ((PageResult<AppInfo>) args[0]).getList() != null) {
                PageResult<AppInfo> result = (PageResult<AppInfo>) args[0];
                // A copy is made, so the split-off list itself is not altered. For example, three
                // top games plus a page of 20 give 23 in rank order.
                List<AppInfo> all = new ArrayList<>((List<AppInfo>) args[2]);
                all.addAll(result.getList());
                result.setList(all);
            }
            // The reply is forwarded whether it was merged or not.
            super.onBusCall(name, args);
        }
    }
}
