package com.brivivia.sdk.common.base.list;

/**
 * 列表 Presenter：按页加载，页面实现 ListView
 */
public abstract class ListPresenter<V extends ListPresenter.ListView<T>, T> extends BaseListPresenter<V, T> {

    /** The page callbacks of a list screen that uses a ListPresenter. */
    public interface ListView<T> extends BaseListPresenter.BaseListView<T> {
    }

    public ListPresenter(V view) {
        super(view);
    }
}
