/*
 * Listens for the list-count event posted after each published-list load and passes its type,
 * secondType and total to the view. Only events whose userId matches the one given at construction
 * are forwarded.
 */
package com.brivivia.android.ui2.personal.presenter;

import result.BusArgs;

import base.BasePresenter;

import util.BusRegistry;

public class PublishPraiseCountPresenter extends BasePresenter<PublishPraiseCountPresenter.CountView> {

    //查询用户的ID
    public String userId;

    public PublishPraiseCountPresenter(CountView countView, String userId) {
        super(countView);
        this.userId = userId;
        BusRegistry.register(this, "BUS_LOAD_PERSONAL_CENTER_LIST_COUNT");
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);

        if ("BUS_LOAD_PERSONAL_CENTER_LIST_COUNT".equals(action)) {
            PersonalPublishPraiseListPresenter.PublishPraiseCountInfo publishPraiseCountInfo = (PersonalPublishPraiseListPresenter.PublishPraiseCountInfo) BusArgs.parse(args).getData();
            //通知对应的个数
            if (publishPraiseCountInfo != null && publishPraiseCountInfo.getUserId().equals(userId)) {
                // Events with null data or another user's id are dropped, and that includes the
                // empty id sent after a failed parse.
                view.onCountLoaded(publishPraiseCountInfo.getType(), publishPraiseCountInfo.getSecondType(), publishPraiseCountInfo.getNum());
            }
        }
    }

    public interface CountView {
        /**
         * 个数显示
         *
         * @param num 个数
         */
        void onCountLoaded(int type, int secondType, int num);
    }
}
