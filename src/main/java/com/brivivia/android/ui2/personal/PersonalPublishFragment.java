/*
 * Lists one kind of a user's own posts. newInstance stores the user id and list type in the
 * arguments, and createPresenter reads them back together with the fixed published mode, which the
 * adapter also gets. The presenter delivers pages through onListLoaded, which forwards them to
 * mListHelper, and praise results through onPraiseSuccess, which forwards them to the adapter.
 */
package com.brivivia.android.ui2.personal;

import android.os.Bundle;

import com.brivivia.android.ui2.personal.adapter.PersonalPublishPraiseAdapter;
import com.brivivia.android.ui2.personal.bean.PublishPraiseShowItemBean;
import com.brivivia.android.ui2.personal.presenter.PersonalPublishPraiseListPresenter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import paging.PageResult;

/**
 * 一个用户发布的评论（列表类型 0）、提问（1）或回答（2）
 */
public class PersonalPublishFragment extends BaseListFragment<PersonalPublishPraiseListPresenter, PublishPraiseShowItemBean>
        implements PersonalPublishPraiseListPresenter.PublishPraiseListView {

    /** The user's own items (not the ones they praised). */
    private static final int MODE_PUBLISHED = 0;

    public static PersonalPublishFragment newInstance(String userId, int listType) {
        // Arguments are kept by the framework when it recreates the fragment, unlike constructor
        // fields.
        PersonalPublishFragment fragment = new PersonalPublishFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putInt("listType", listType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PersonalPublishPraiseListPresenter createPresenter() {
        // The presenter takes the mode before the list type.
        return new PersonalPublishPraiseListPresenter(this, requireArguments().getString("userId"), MODE_PUBLISHED,
                requireArguments().getInt("listType"), 0);
    }

    @Override
    public BaseRecyclerAdapter<PublishPraiseShowItemBean, ?> createAdapter() {
        return new PersonalPublishPraiseAdapter(MODE_PUBLISHED);
    }

    @Override
    public void onListLoaded(PageResult<PublishPraiseShowItemBean> result, boolean noMore) {
        // A current page of 1 or less is flagged as the first page, and more pages are expected
        // exactly when noMore is false.
        mListHelper.onPageLoaded(result.getList(), result.getCurrentPage() <= 1, !noMore);
    }

    @Override
    public void onListLoadFailed(int errorCode) {
        mListHelper.onLoadFailed();
    }

    @Override
    public void onPraiseSuccess(String praiseCommentId) {
        ((PersonalPublishPraiseAdapter) adapter).onPraiseSuccess(praiseCommentId);
    }

    /**
     * A failed praise leaves the list unchanged.
     */
    @Override
    public void onPraiseFailed() {
    }
}
