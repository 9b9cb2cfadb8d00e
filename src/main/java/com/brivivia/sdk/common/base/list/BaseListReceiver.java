package com.brivivia.sdk.common.base.list;

/**
 * 列表 Presenter（广播版）：子类按页请求列表，并可监听广播（如登录、退出后刷新）
 */
public abstract class BaseListReceiver<V extends BaseListReceiver.ListCallback<T>, T> extends BaseListPresenter<V, T> {

    /** The page callbacks of a list screen that uses a BaseListReceiver. */
    public interface ListCallback<T> extends BaseListPresenter.BaseListView<T> {
    }

    public BaseListReceiver(V view) {
        super(view);
    }

    /** Requests one page; the result is posted under checkCode, ext is the cursor ("lastid"). */
    public abstract void requestList(String checkCode, int pageIndex, String ext);

    @Override
    public void loadPage(String tag, int page, String lastId) {
        requestList(tag, page, lastId);
    }
}
