/*
 * Lists apps that can be transferred, using its own view binding for the content view. After every
 * refresh and load-more it forwards the page's extra info string to the host TransferGameActivity
 * as the transfer tip. Tapping an item routes to the transfer screen for that app. The search bar
 * opens SearchTransferAppActivity with no transition animation.
 */
package com.brivivia.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentTransferGameBinding;
import com.brivivia.android.ui.activity.SearchTransferAppActivity;
import com.brivivia.android.ui.activity.TransferGameActivity;
import com.brivivia.android.ui.adapter.TransferGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import app.main.AppRouter;

import app.presenter.TransferGamePresenter;

import paging.PageResult;

/**
 * <pre>
 *     desc   : 游戏转游列表 Fragment
 * </pre>
 */
public class TransferGameFragment extends BaseListFragment<TransferGamePresenter, AppInfo> {

    public AppFragmentTransferGameBinding binding;

    public static TransferGameFragment newInstance() {
        return new TransferGameFragment();
    }

    @Override
    public View createContentView() {
        // The binding is kept in a field, and its root becomes the fragment's content view.
        binding = AppFragmentTransferGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new TransferGameListAdapter();
    }

    @Override
    public TransferGamePresenter createPresenter() {
        return new TransferGamePresenter(this);
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onRefreshSuccess(pageResult, hasMore);
        // Each page, whether from a refresh or a load-more, overwrites the tip with its own extra
        // info.
        showTransferInfo(pageResult.getExtraInfo());
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onLoadMoreSuccess(pageResult, hasMore);
        showTransferInfo(pageResult.getExtraInfo());
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        AppRouter.openTransferGame(item.getAppId(), item.getAppName());
    }

    @OnClick(R.id.layout_search)
    public void onClick(View v) {
        if (v.getId() == R.id.layout_search) {
            startActivity(new Intent(getContext(), SearchTransferAppActivity.class));
            // 去掉默认动画
            Activity activity = getActivity();
            if (activity != null) {
                // Passing zero for both animation resources turns off the enter and exit
                // animations for this launch.
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    public final void showTransferInfo(String info) {
        // The host must be a TransferGameActivity, because any other activity makes this cast
        // throw ClassCastException. When the fragment is detached, getActivity returns null and
        // the tip is skipped.
        TransferGameActivity activity = (TransferGameActivity) getActivity();
        if (activity != null) {
            activity.setTransferTip(info);
        }
    }
}
