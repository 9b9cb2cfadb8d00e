/*
 * Shows a paged list of apps under a title bar, opens an app's detail page on tap and reports the
 * tap, and drives an ExposureTracker from list activity. The base list fragment calls
 * createPresenter and createAdapter, and its load callbacks come back here. A load start marks the
 * tracker as dragging. Each successful refresh, load-more or completed load marks it scroll-idle,
 * and the scroll listener does the same for the idle and dragging states. The tracker exists only
 * between onViewCreated and onDestroyView, so startExposure and stopExposure do nothing outside
 * that span, while the visibility callbacks start and stop the adapter's own scrolling.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.adapter.NewUiGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.main.AppRouter;

import app.presenter.AppListReceiver;

import tracker.ActionTracker;

import exposure.ExposureTracker;

import paging.PageResult;

public class NewGameFirstFragment extends BaseListFragment<AppListReceiver, AppInfo>
        implements AppListReceiver.AppListView, ExposureTracker.ExposureListener {

    /**
     * Title bar views are bound by ButterKnife from the shared title-list layout; onViewCreated
     * decides which of them are shown.
     */
    @BindView(R.id.layout_titlebar)
    public RelativeLayout mLayoutTitleBar;
    @BindView(R.id.iv_back)
    public AlphaImageView mIvBack;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;

    /**
     * Kept as the concrete adapter type so server time and scroll control can be pushed to it; it
     * is null until createAdapter runs.
     */
    public NewUiGameListAdapter adapter;

    /**
     * Stores only the two page codes through initPageArguments; this fragment reads no other
     * arguments.
     */
    public static NewGameFirstFragment newInstance(String pageCode, String subPageCode) {
        NewGameFirstFragment fragment = new NewGameFirstFragment();
        fragment.initPageArguments(pageCode, subPageCode);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_title_common_list;
    }

    @Override
    public AppListReceiver createPresenter() {
        // Passes this fragment as the AppListView that the receiver reports results to.
        return new AppListReceiver(this);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        adapter = new NewUiGameListAdapter(recyclerView);
        return adapter;
    }

    @Override
    public void onExposureEnd() {
    }

    @Override
    public void onExposureStart() {
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> pageResult, boolean isRefresh) {
        super.onRefreshSuccess(pageResult, isRefresh);
        // Server time is forwarded only when the page carries a positive value; a null page or a
        // time of 0 leaves whatever the adapter already holds.
        if (pageResult != null && pageResult.getServerTime() > 0) {
            if (adapter != null) {
                NewUiGameListAdapter personalUiGameCenterListAdapter = adapter;
                personalUiGameCenterListAdapter.setServerTime(pageResult.getServerTime());
            }
        }
        // Called after super so the tracker is marked idle once the base class has applied the new
        // page.
        startExposure();
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> pageResult, boolean isRefresh) {
        super.onLoadMoreSuccess(pageResult, isRefresh);
        // Same rule as on refresh: each successful page with a positive server time overwrites the
        // adapter's value.
        if (pageResult != null && pageResult.getServerTime() > 0) {
            if (adapter != null) {
                NewUiGameListAdapter personalUiGameCenterListAdapter = adapter;
                personalUiGameCenterListAdapter.setServerTime(pageResult.getServerTime());
            }
        }
        startExposure();
    }

    /**
     * 列表item点击事件
     *
     * @param position 位置
     * @param item     item 数据
     */
    @Override
    public void onItemClick(int position, AppInfo item) {
        // Taps on null items are ignored; otherwise the id and name open the detail screen, and
        // the id is reported under a fixed action name.
        if (item != null) {
            AppRouter.openAppDetail(item.getAppId(), item.getAppName(), getPageSource());
            ActionTracker.track("ACTION_CLICK_NEW_GAME_FIRST_ITEM", item.getAppId());
        }
    }

    @Override
    public void onLoadComplete(boolean isRefresh, boolean isEmpty) {
        super.onLoadComplete(isRefresh, isEmpty);
        startExposure();
    }

    @Override
    public void onLoadStart() {
        super.onLoadStart();
        // The tracker stays in the dragging state while a load runs, until onLoadComplete or a
        // success callback marks it idle again.
        stopExposure();
    }

    @Override
    public void onUserVisible() {
        // Any exception from the adapter is caught and printed, so it does not propagate out of
        // the visibility callback.
        try {
            if (adapter != null) {
                adapter.startScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onUserInvisible() {
        try {
            if (adapter != null) {
                adapter.stopScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Created in onViewCreated and released and nulled in onDestroyView; every other use goes
     * through the null-checked start and stop helpers.
     */
    public ExposureTracker exposureTracker;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
        exposureTracker = new ExposureTracker(this, NewGameFirstFragment.class.getSimpleName());
        // Removed again in onDestroyView, so the listener does not outlive this view.
        recyclerView.addOnScrollListener(scrollListener);

        // With MainActivity as host the bar shows a fixed title and no back button; any other host
        // hides the whole bar.
        if (getActivity() instanceof MainActivity) {
            mLayoutTitleBar.setVisibility(View.VISIBLE);
            mIvBack.setVisibility(View.GONE);
            mTvTitlebarName.setVisibility(View.VISIBLE);
            mTvTitlebarName.setText("新游");
        } else {
            mLayoutTitleBar.setVisibility(View.GONE);
        }
    }

    public void startExposure() {
        if (exposureTracker == null) {
            return;
        }
        exposureTracker.markScrollIdle();
    }

    public void stopExposure() {
        if (exposureTracker == null) {
            return;
        }
        exposureTracker.markDragging();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != recyclerView) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (exposureTracker != null) {
            exposureTracker.release();
            // Nulling the field makes later load or scroll callbacks fall through the null checks
            // instead of reaching a released tracker.
            exposureTracker = null;
        }
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Settling falls to default, so exposure stays paused through a fling until the list
            // reaches the idle state.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    startExposure();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    stopExposure();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };
}
