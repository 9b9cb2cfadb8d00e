/*
 * Presenter for the notice detail screen: it only passes the view to the base class and sends no
 * request.
 */
package presenter;

import base.BasePresenter;

/**
 * 群公告详情：页面只显示传入的公告，无需请求
 */
public class GroupNoticeDetailContract extends BasePresenter<Object> {

    public GroupNoticeDetailContract(Object view) {
        super(view);
    }
}
