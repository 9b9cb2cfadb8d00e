package app.mine;

import base.BasePresenter;

/**
 * 无操作Presenter
 */
public class NoOpPresenter extends BasePresenter<Object> {
}
