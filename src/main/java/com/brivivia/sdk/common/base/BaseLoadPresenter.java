package com.brivivia.sdk.common.base;

import com.brivivia.sdk.common.base.list.BaseListPresenter;

import loader.ListLoader;

/**
 * 按请求类型分页加载的列表 Presenter：子类给出命令号和条目类型
 */
public abstract class BaseLoadPresenter<V extends BaseLoadPresenter.LoadView<T>, T> extends BaseListPresenter<V, T> {

    /** The page callbacks of a list screen that uses a BaseLoadPresenter. */
    public interface LoadView<T> extends BaseListPresenter.BaseListView<T> {
    }

    public BaseLoadPresenter(V view) {
        super(view);
    }

    /** The class of the list's items. */
    public abstract Class getItemClass();

    /** The command that gives the list. */
    public abstract int getRequestType();

    @Override
    public void loadPage(String tag, int page, String lastId) {
        ListLoader.loadList(tag, page, lastId, getRequestType(), 10, getItemClass(), false);
    }
}
