/*
 * Lists trade records for one sortType, which is read from the arguments and passed to
 * TradeHistoryPresenter, and redraws the visible rows once a second while that is needed. Each
 * successful refresh or load-more replaces any pending tick with a new one a second later. A tick
 * redraws the whole list and schedules another only if the host is alive, the list is non-empty,
 * the last load finished within ten minutes and some item has status 2. Delete and undo operations
 * show a loading HUD when they start and hide it on success or failure.
 */
package com.brivivia.android.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.TradeHistoryListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.utils.ActivityUtils;

import app.main.AppRouter;
import app.main.LoadingManager;

import app.presenter.TradeHistoryPresenter;

import paging.PageResult;

import list.BaseHeaderListAdapter;

/**
 * 描述：交易记录页面
 */
public class TradeHistoryFragment extends BaseListFragment<TradeHistoryPresenter, GoodsInfo>
        implements TradeHistoryPresenter.View {

    /**
     * Filled from the "sortType" argument in parseArguments, defaulting to 0, before
     * createPresenter hands it to the presenter.
     */
    public int sortType;
    public TradeHistoryListAdapter adapter;
    /**
     * Stamped in onLoadComplete. It stays 0 until the first load completes, and while it is 0 the
     * tick handler stops at once.
     */
    public long lastLoadTime;


    public static TradeHistoryFragment newInstance(int sortType, String param1, String param2) {
        TradeHistoryFragment fragment = new TradeHistoryFragment();
        // initPageArguments returns its Bundle, so sortType is added to that same bundle before
        // setArguments.
        Bundle args = fragment.initPageArguments(param1, param2);
        args.putInt("sortType", sortType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            sortType = arguments.getInt("sortType", 0);
        }
    }

    @Override
    public TradeHistoryPresenter createPresenter() {
        return new TradeHistoryPresenter(this, sortType);
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        BaseHeaderListAdapter<GoodsInfo> adapter = new BaseHeaderListAdapter<GoodsInfo>(recyclerView, mListHelper);
        adapter.setEmptyText("你没有相关的交易记录");
        return adapter;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        // The adapter is given whatever presenter reference the fragment holds at the moment the
        // base class asks for the adapter.
        adapter = new TradeHistoryListAdapter(presenter);
        return adapter;
    }

    @Override
    public void onItemClick(int position, GoodsInfo item) {
        // A tap opens the goods detail page only when the goods id and the title are both
        // non-empty. Rows missing either do nothing.
        if (item != null && !TextUtils.isEmpty(item.getGoodsId()) && !TextUtils.isEmpty(item.getTitle())) {
            AppRouter.openGoodsDetail(item.getGoodsId(), getPageSource());
        }
    }

    @Override
    public void onRefreshSuccess(PageResult<GoodsInfo> pageResult, boolean hasMore) {
        super.onRefreshSuccess(pageResult, hasMore);
        // Removing first keeps at most one tick pending, so quick successive refreshes never start
        // parallel redraw loops.
        refreshHandler.removeMessages(12300);
        refreshHandler.sendEmptyMessageDelayed(12300, 1000);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<GoodsInfo> pageResult, boolean hasMore) {
        super.onLoadMoreSuccess(pageResult, hasMore);
        refreshHandler.removeMessages(12300);
        refreshHandler.sendEmptyMessageDelayed(12300, 1000);
    }

    public Handler refreshHandler = new Handler(new Handler.Callback() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 12300) {
                if (adapter == null) {
                    return false;
                }
                // Every guard returns false without rescheduling, so whichever check fails first
                // ends the once-a-second loop.
                if (!ActivityUtils.isActivityAlive(TradeHistoryFragment.this)) {
                    return false;
                }
                if (adapter.getDataList() == null || adapter.getDataList().size() == 0) {
                    return false;
                }
                // 距上次加载超过10分钟则不再刷新
                if (lastLoadTime <= 0 || System.currentTimeMillis() - lastLoadTime > 10 * 60 * 1000) {
                    // The limit is 10 * 60 * 1000 = 600000 ms. A load that completed 599000 ms ago
                    // still redraws, while one that completed 601000 ms ago ends the loop.
                    return false;
                }
                // 刷新列表
                adapter.notifyDataSetChanged();
                // 列表中仍有状态为2的商品时，1秒后继续刷新
                for (GoodsInfo goods : adapter.getDataList()) {
                    // One status-2 item is enough to continue. The break keeps it to a single new
                    // message per tick.
                    if (goods.getStatus() == 2) {
                        refreshHandler.sendEmptyMessageDelayed(12300, 1000);
                        break;
                    }
                }
            }
            // The callback returns false on every path, so the Handler also calls its own
            // handleMessage, which does nothing for a plain Handler.
            return false;
        }
    });

    @Override
    public void onLoadComplete(boolean success, boolean isEmpty) {
        super.onLoadComplete(success, isEmpty);
        // This is stamped after super, so the ten-minute window in the tick handler counts from
        // the latest completed load.
        lastLoadTime = System.currentTimeMillis();
    }

    @Override
    public void onRecordRemoved(String tradeNo) {
        // Drops the row matching this trade number from the adapter without reloading the list.
        adapter.removeItem(tradeNo);
    }

    @Override
    public void onOperateSuccess(String tradeNo, int sortType) {
        LoadingManager.getInstance().dismissHud();
        // The parameter hides the sortType field. A value of -2 removes the row locally; any other
        // value reloads the whole list through the presenter.
        if (sortType == -2) {
            adapter.removeItem(tradeNo);
            showToast("该交易记录已删除");
        } else {
            presenter.refresh();
            showToast("撤销成功");
        }
    }

    @Override
    public void onOperateFailed() {
        LoadingManager.getInstance().dismissHud();
    }

    @Override
    public void onOperateStart() {
        LoadingManager.getInstance().showHud("正在操作中...");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, so coming back from another screen shows the records
        // as they are now.
        presenter.refresh();
    }
}
