package com.brivivia.sdk.common.base.list;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseReceiver;
import paging.PageResult;
import util.BusRegistry;

/**
 * 列表 Presenter 基类：按页请求，结果经事件总线回到列表页面
 */
public abstract class BaseListPresenter<V extends BaseListPresenter.BaseListView<T>, T> extends BaseReceiver<V> {

    /** The page callbacks of a list screen. */
    public interface BaseListView<T> {
        void onRefreshSuccess(PageResult<T> result, boolean hasMore);

        void onLoadMoreSuccess(PageResult<T> result, boolean hasMore);

        /** The last page request, first or next, failed. */
        void onLoadFailed();

        /** A page request starts. */
        default void onLoadStart() {
        }

        /** A page request ended; isEmpty: the list has no rows after it. */
        default void onLoadComplete(boolean isRefresh, boolean isEmpty) {
        }
    }

    /** The bus names the first page and the next pages are posted under. */
    public final String refreshKey;
    public final String loadMoreKey;
    /** The last page received, 1-based. */
    public int page;
    /** The cursor of the last page received ("lastid"), sent with the next page request. */
    public String lastId = "0";
    private boolean loadingMore;

    public BaseListPresenter(V view) {
        super(view);
        String tag = getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
        refreshKey = tag + "_refresh";
        loadMoreKey = tag + "_more";
        BusRegistry.register(this, refreshKey);
        BusRegistry.register(this, loadMoreKey);
    }

    /**
     * Requests one page. The result is posted under tag: (PageResult, extras...) on success, or
     * with no PageResult first on failure.
     */
    public abstract void loadPage(String tag, int page, String lastId);

    /** Requests the first page; a next page still on its way is dropped when it arrives. */
    public void refresh() {
        loadingMore = false;
        view.onLoadStart();
        loadPage(refreshKey, 1, "0");
    }

    public void loadMore() {
        loadingMore = true;
        view.onLoadStart();
        loadPage(loadMoreKey, page + 1, lastId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBusCall(String name, Object... args) {
        boolean first = refreshKey.equals(name);
        if (!first && !(loadMoreKey.equals(name) && loadingMore)) {
            return;
        }
        loadingMore = false;
        if (args == null || args.length == 0 || !(args[0] instanceof PageResult)) {
            view.onLoadFailed();
            view.onLoadComplete(first, page == 0);
            return;
        }
        PageResult<T> result = (PageResult<T>) args[0];
        page = first ? 1 : page + 1;
        lastId = cursorOf(result);
        boolean hasMore = result.getHasMore() == 1;
        if (first) {
            view.onRefreshSuccess(result, hasMore);
        } else {
            view.onLoadMoreSuccess(result, hasMore);
        }
        view.onLoadComplete(first, first && (result.getList() == null || result.getList().isEmpty()));
    }

    /** The page's "lastid", read from its JSON; "0" when absent. */
    private static String cursorOf(PageResult<?> result) {
        if (TextUtils.isEmpty(result.getJson())) {
            return "0";
        }
        try {
            return new JSONObject(result.getJson()).optString("lastid", "0");
        } catch (JSONException e) {
            return "0";
        }
    }
}
