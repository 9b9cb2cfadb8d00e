/*
 * Shows the user's answers as a paged list whose header reports the total count. The presenter is
 * built for kind 2 and a user id taken from the host MyQaActivity. The header helper assigns
 * countView when it inflates the header. After every refresh or load-more, the page total is
 * written into that header.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui.activity.MyQaActivity;
import com.brivivia.android.ui.adapter.MyQaListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;

import app.main.AppRouter;

import java.lang.ref.WeakReference;

import list.BaseHeaderListAdapter;

import app.presenter.QaListReceiver;

import paging.PageResult;

/**
 * 我的回答列表
 */
public class MyAnswerFragment extends BaseListFragment<QaListReceiver, QaInfo> implements QaListReceiver.QaListView {

    /**
     * Assigned by the header helper when the header is inflated, and stays null until then.
     */
    public TextView countView;

    public static MyAnswerFragment newInstance() {
        return new MyAnswerFragment();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<QaInfo, ?> createAdapter() {
        // Kind 2 is passed both here and to the presenter, so adapter and data agree on answers.
        return new MyQaListAdapter(2);
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new MyAnswerHeaderHelper(this);
    }

    /**
     * The cast requires the host to be a MyQaActivity. With no activity attached, the user id
     * passed on is null.
     */
    @Override
    public QaListReceiver createPresenter() {
        MyQaActivity myQaActivity = (MyQaActivity) getActivity();
        String userId = (myQaActivity != null) ? myQaActivity.getQaUserId() : null;
        return new QaListReceiver(this, 2, userId);
    }

    /**
     * Refresh and load-more both update the header, so the count follows the latest total
     * reported.
     */
    @Override
    public void onLoadMoreSuccess(PageResult<QaInfo> pageResult, boolean isFail) {
        super.onLoadMoreSuccess(pageResult, isFail);
        updateCountText(pageResult);
    }

    @Override
    public void onRefreshSuccess(PageResult<QaInfo> pageResult, boolean isFail) {
        super.onRefreshSuccess(pageResult, isFail);
        updateCountText(pageResult);
    }

    @Override
    public void onItemClick(int position, QaInfo data) {
        AppRouter.openQaDetail(data.getAppId(), data.getQaId());
    }

    /**
     * Formats the page result's total, for example a total of 12 shows "共回答了 12 条问题". This depends
     * on the header already having set countView.
     */
    public final void updateCountText(PageResult<QaInfo> pageResult) {
        countView.setText(String.format("共回答了 %d 条问题", pageResult.getTotal()));
    }

    public static class MyAnswerHeaderHelper extends BaseHeaderListAdapter<QaInfo> {

        /**
         * Weak reference, so the header helper does not keep the fragment alive.
         */
        public final WeakReference<MyAnswerFragment> fragmentRef;

        public MyAnswerHeaderHelper(MyAnswerFragment fragment) {
            super(fragment.recyclerView, fragment.mListHelper);
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public View createHeaderView() {
            // Returns no header when the fragment has already been collected.
            MyAnswerFragment listFragment = fragmentRef.get();
            if (listFragment == null) {
                return null;
            }
            View headerView = View.inflate(getContext(), R.layout.app_view_header_my_qa, null);
            // Gives the fragment its count view so that updateCountText can write to it.
            listFragment.countView = headerView.findViewById(R.id.tv_count);
            return headerView;
        }
    }
}
