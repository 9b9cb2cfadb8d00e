/*
 * Hosts the game hub tab: it asks GameHubPresenter for the class (category) list, shows the
 * classes as a horizontal tab row or a vertical list depending on AppConfig.gameHubStyle, and
 * makes the first top class the default filter for the game list. A choice from the tabs or from
 * ClassFilterDialog goes through onClassSelected into onClassChanged, which sets the presenter's
 * game type, platform and marquee ids and refreshes. currentClass is shared state behind the page
 * name, page path and the title bound through EventBusHelper. Scroll state and visibility changes
 * are forwarded to an ExposureTracker, and GameListLoader wires the fragment's list view into the
 * base list machinery.
 */
package com.brivivia.android.ui2.gamehub;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentHomeGameHubNewBinding;
import com.brivivia.android.ui2.gamehub.adapter.GameHubListAdapter;
import com.brivivia.android.ui2.gamehub.adapter.GameHubOldListAdapter;
import com.brivivia.android.ui2.gamehub.bean.GameHubClassInfo;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;
import com.brivivia.android.ui2.home.adapter.HomeHorClassAdapter;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.common.utils.DensityUtils;

import config.AppConfig;

import app.main.AppRouter;
import app.main.ChannelHelper;
import list.BaseHeaderListAdapter;

import stats.ClassSelectionTracker;
import helper.EventBusHelper;

import core.AppContext;


import java.lang.ref.SoftReference;
import java.util.List;

import presenter.GameHubPresenter;

import util.ToastUtils;

import dialog.ClassFilterDialog;

import exposure.ExposureTracker;

import paging.PageResult;

import widget.LoadingStateView;

/**
 * 首页--游戏大厅Fragment
 */
public class HomeGameHubNewFragment extends BaseListFragment<GameHubPresenter, AppInfo>
        implements HomeHorClassAdapter.OnClassClickListener, GameHubPresenter.Callback, ExposureTracker.ExposureListener {

    /**
     * Inflated in createContentView; initView and the style helpers dereference it without null
     * checks, so they rely on it being set first.
     */
    public AppFragmentHomeGameHubNewBinding binding;
    public HomeHorClassAdapter classAdapter;
    public BaseGameInfoListAdapter listAdapter;
    /**
     * Both class lists come from onGetClassListSuccess and are handed to ClassFilterDialog; they
     * stay null until the first successful load.
     */
    public List<HomeGameClassBean> classList;
    public List<HomeGameClassBean> oldClassList;
    /**
     * Non-null only while a dialog exists; it is cleared on dismiss and in onDestroyView, so the
     * next open builds a new one.
     */
    public ClassFilterDialog classDialog;
    /**
     * The class the list is currently filtered by; getPageName and getPagePath fill it from the
     * first adapter item when it is still null.
     */
    public HomeGameClassBean currentClass = null;
    public LoadingStateView stateView;
    /**
     * Null before initView and after onDestroyView, which is why every scroll and exposure hook
     * checks it before use.
     */
    public ExposureTracker scrollStateHelper;

    public static HomeGameHubNewFragment newInstance() {
        HomeGameHubNewFragment fragment = new HomeGameHubNewFragment();
        // These arguments are what the super getPageName and getPagePath fall back to when no
        // class with a name is selected.
        fragment.initPageArguments("全部", "游戏大厅");
        return fragment;
    }

    @Override
    public View createContentView() {
        binding = AppFragmentHomeGameHubNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Reads binding, so it depends on createContentView having already inflated the layout.
        adjustHeaderHeight();
        stateView = new LoadingStateView(binding.layoutList);
        // classAdapter must exist before the class list callback arrives, because
        // onGetClassListSuccess uses it without a null check.
        setupClassAdapter();
        applyThemeStyle();

        // Created before the scroll listener is attached, so the listener's first callbacks
        // already find a tracker.
        scrollStateHelper = new ExposureTracker(this, HomeGameHubNewFragment.class.getSimpleName());
        recyclerView.addOnScrollListener(scrollListener);
        binding.layoutClassFilter.setOnClickListener(this::onClassFilterClicked);
        binding.tvSearch.setHint(AppConfig.searchHint);
        binding.layoutSearch.setOnClickListener(this::onSearchClicked);

        // Starts the class load; results arrive through onGetClassListStart, onGetClassListSuccess
        // or onGetClassListFailed, and the game list is only refreshed after success.
        if (presenter != null) {
            presenter.loadClassList();
        }
        EventBusHelper.register(this, recyclerView);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        refreshHeader();
        // Becoming visible marks a scroll start for exposure tracking; becoming hidden stops the
        // marquee text and runs a visible-item check.
        onScrollStart();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        stopScrollText();
        onPageIdle();
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> result, boolean isAppend) {
        super.onRefreshSuccess(result, isAppend);
        onPageIdle();
        // A refresh is a new result set, so the list is sent back to the first item.
        scrollListToTop();
        EventBusHelper.notifyLoaded(this);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> result, boolean isAppend) {
        super.onLoadMoreSuccess(result, isAppend);
        onPageIdle();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (result != null) {
            // Only page 1 returns to the top; later pages keep the user's scroll position.
            if (result.getCurrentPage() == 1) {
                scrollListToTop();
            }
        }
        EventBusHelper.notifyLoaded(this);
    }

    public void onNoData() {
    }

    @Override
    public GameHubPresenter createPresenter() {
        return new GameHubPresenter(this);
    }

    @Override
    public void onItemClick(int pos, AppInfo data) {
        if (data == null) {
            return;
        }
        AppRouter.openAppDetail(data.getAppId(), data.getAppName(), getPageSource());
    }

    @Override
    public void onGetClassListSuccess(GameHubClassInfo info) {
        if (info == null) {
            showErrorState();
            return;
        }

        // With no top classes there is no default filter, so the error state is shown and no game
        // list is requested.
        if (info.getTopClassList() == null || info.getTopClassList().size() == 0) {
            showErrorState();
            return;
        }

        classList = info.getClassList();
        oldClassList = info.getOldClassList();
        // The first top class becomes the default selection and filter.
        currentClass = info.getTopClassList().get(0);
        EventBusHelper.bindPage(this, recyclerView, buildTitle());

        if (stateView != null) {
            stateView.showContent();
        }

        // The first list element may itself be null; in that case the content view is shown but
        // the tabs and list are left untouched.
        if (currentClass == null) {
            return;
        }
        classAdapter.clearData();
        currentClass.setSelected(true);
        classAdapter.addData(info.getTopClassList());
        if (presenter != null) {
            // The class type decides which presenter filter gets the id: 2 is platform, 1 is game
            // type, anything else is marquee. Only that one setter is called here.
            if (currentClass.getType() == 2) {
                presenter.setPlatformId(currentClass.getId());
            } else if (currentClass.getType() == 1) {
                presenter.setGameTypeId(currentClass.getId());
            } else {
                presenter.setMarqueeId(currentClass.getId());
            }
            presenter.refresh();
        }
    }

    @Override
    public void onGetClassListFailed(String errMsg) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtils.show(errMsg);
        }
        showErrorState();
    }

    public void onPageChanged(int pageIndex) {
    }

    public void onScrollIdle() {
        if (scrollStateHelper == null) {
            return;
        }
        scrollStateHelper.markScrollIdle();
    }

    public void onScrollDragging() {
        if (scrollStateHelper == null) {
            return;
        }
        scrollStateHelper.markDragging();
    }

    public void onScrollStart() {
        if (scrollStateHelper == null) {
            return;
        }
        scrollStateHelper.markScrollStart();
    }

    public void onPageIdle() {
        if (scrollStateHelper == null) {
            return;
        }
        scrollStateHelper.checkVisibleItems();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // The list adapter follows the same style switch as the class list, and it is kept in
        // listAdapter for the text scroll start and stop calls.
        if (isOldUiStyle()) {
            listAdapter = new GameHubOldListAdapter(recyclerView);
        } else {
            listAdapter = new GameHubListAdapter(recyclerView);
        }
        return listAdapter;
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new GameListLoader(this);
    }

    @Override
    public void onTabReselected() {
    }

    @Override
    public void refreshHeader() {
    }

    @Override
    public void onGetClassListStart() {
        if (stateView != null) {
            stateView.showLoading();
        }
    }

    @Override
    public void onDestroyView() {
        // The dismiss listener is removed before dismissing so that onClassDialogDismissed does
        // not run while the view is being torn down.
        if (classDialog != null) {
            classDialog.setOnDismissListener(null);
            classDialog.dismiss();
            classDialog = null;
        }
        super.onDestroyView();
        EventBusHelper.unregister(this);
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (scrollStateHelper != null) {
            scrollStateHelper.release();
            scrollStateHelper = null;
        }
    }

    @Override
    public String getPageName() {
        // Lazily fills currentClass from the first class in the adapter, so a page name can be
        // reported before any selection is made.
        if (currentClass == null) {
            if (classAdapter != null) {
                currentClass = classAdapter.getItem(0);
            }
        }

        if (currentClass != null && !TextUtils.isEmpty(currentClass.getName())) {
            return currentClass.getName();
        }

        return super.getPageName();
    }

    @Override
    public String getPagePath() {
        if (currentClass == null) {
            if (classAdapter != null) {
                currentClass = classAdapter.getItem(0);
            }
        }

        // With a named current class the result joins the super path and the super page name with
        // "》"; for example path "A" and name "B" give "A》B", and if either is empty the other is
        // returned alone.
        if (currentClass != null && !TextUtils.isEmpty(currentClass.getName())) {
            String homeTitle = super.getPagePath();
            String gameCateTitle = super.getPageName();
            if (TextUtils.isEmpty(gameCateTitle)) {
                return homeTitle;
            }
            if (TextUtils.isEmpty(homeTitle)) {
                return gameCateTitle;
            }
            return homeTitle + "》" + gameCateTitle;
        } else {
            return super.getPagePath();
        }
    }

    @Override
    public void onClassClicked(HomeGameClassBean bean) {
    }

    @Override
    public void startScrollText() {
        // Any exception from the adapter's text scrolling is only logged, so visibility changes
        // cannot crash the fragment.
        try {
            if (listAdapter != null) {
                listAdapter.startScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopScrollText() {
        try {
            if (listAdapter != null) {
                listAdapter.stopScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClassSelected(HomeGameClassBean gameTypeClassBean, HomeGameClassBean platformClassBean, HomeGameClassBean marqueeClassBean, boolean reportTrack) {
        // A call with no class at all changes nothing, not even tracking.
        if (gameTypeClassBean == null && platformClassBean == null && marqueeClassBean == null) {
            return;
        }

        if (classAdapter != null) {
            try {
                // The id to highlight is taken by priority: game type first, then platform, then
                // marquee.
                String selectClassId = "";
                if (gameTypeClassBean != null) {
                    selectClassId = gameTypeClassBean.getId();
                } else if (platformClassBean != null) {
                    selectClassId = platformClassBean.getId();
                } else if (marqueeClassBean != null) {
                    selectClassId = marqueeClassBean.getId();
                }

                // Falls back to index 0 when the id is empty or matches nothing. Only the item
                // with a matching id is marked selected, every other non-null item is cleared, and
                // null items are skipped.
                int selectIndex = 0;
                if (!TextUtils.isEmpty(selectClassId)) {
                    List<HomeGameClassBean> list = classAdapter.getDataList();
                    for (int i = 0; i < list.size(); i++) {
                        HomeGameClassBean classBean = list.get(i);
                        if (classBean != null) {
                            if (selectClassId.equals(classBean.getId())) {
                                selectIndex = i;
                                list.get(i).setSelected(true);
                            } else {
                                list.get(i).setSelected(false);
                            }
                        }
                    }
                }

                // Highlighting and scrolling happen first; onClassChanged then updates
                // currentClass and reloads the list.
                scrollClassTo(selectIndex);
                onClassChanged(gameTypeClassBean, platformClassBean, marqueeClassBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Tracking is reported even when classAdapter is null and the selection was not applied.
        if (reportTrack) {
            ClassSelectionTracker.trackFilterSelected(gameTypeClassBean, platformClassBean);
        }
    }

    @Override
    public void onClassChanged(HomeGameClassBean gameTypeClassBean, HomeGameClassBean platformClassBean, HomeGameClassBean marqueeClassBean) {
        if (gameTypeClassBean == null && platformClassBean == null && marqueeClassBean == null) {
            return;
        }

        // The refresh spinner is shown right away; the presenter's result callbacks finish the
        // refresh.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }

        // Uses the same game type, platform, marquee priority as onClassSelected, so the
        // highlighted tab and currentClass agree.
        if (gameTypeClassBean != null) {
            currentClass = gameTypeClassBean;
        } else if (platformClassBean != null) {
            currentClass = platformClassBean;
        } else if (marqueeClassBean != null) {
            currentClass = marqueeClassBean;
        }

        if (currentClass == null) {
            return;
        }
        EventBusHelper.bindPage(this, recyclerView, buildTitle());

        int classIndex = classAdapter.indexOf(currentClass);
        String gameCategory = currentClass.getName();
        ClassSelectionTracker.trackClassSelected(getPageName(), classIndex, gameCategory);

        if (presenter != null) {
            // All three filters are always set, with empty strings for the missing ones, so an
            // earlier filter never carries over. For example, a platform-only choice sends game
            // type "", that platform id and marquee "".
            if (gameTypeClassBean != null) {
                presenter.setGameTypeId(gameTypeClassBean.getId());
            } else {
                presenter.setGameTypeId("");
            }

            if (platformClassBean != null) {
                presenter.setPlatformId(platformClassBean.getId());
            } else {
                presenter.setPlatformId("");
            }

            if (marqueeClassBean != null) {
                presenter.setMarqueeId(marqueeClassBean.getId());
            } else {
                presenter.setMarqueeId("");
            }

            presenter.refresh();
        }
    }

    /**
     * Produces the super page path plus "》" plus the class name, or the page source when no class
     * is selected yet.
     */
    public String buildTitle() {
        if (currentClass == null) {
            return getPageSource();
        }
        return super.getPagePath() + "》" + currentClass.getName();
    }

    // style 1 shows the class list vertically instead of the horizontal tab row
    public final boolean isOldUiStyle() {
        return AppConfig.gameHubStyle == 1;
    }

    /**
     * The vertical style uses full-width rows with no side padding, 17dp vertical padding and no
     * bold selection. The horizontal style uses 12dp start padding, a 16dp item margin and 6.5dp
     * vertical padding, and adds a white selected text color in the dark theme.
     */
    public final void setupClassAdapter() {
        if (isOldUiStyle()) {
            LinearLayoutManager classLayoutManager = new LinearLayoutManager(AppContext.get());
            classLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerViewVerClass.setLayoutManager(classLayoutManager);
            classAdapter = new HomeHorClassAdapter(this).setShowIndicator(false).setItemBgRes(R.drawable.app_selector_btn_ver_gamehub_class_list).setBoldSelected(false).setTextColor(AppContext.get().getResources().getColor(R.color.ppx_text_title)).setItemMargin(0).setPaddingVertical(DensityUtils.dp2px(17.0f)).setPaddingStart(DensityUtils.dp2px(0f)).setPaddingEnd(DensityUtils.dp2px(0f));
            binding.recyclerViewVerClass.setAdapter(classAdapter);
        } else {
            LinearLayoutManager classLayoutManager = new LinearLayoutManager(AppContext.get());
            classLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.recyclerViewHorClass.setLayoutManager(classLayoutManager);
            classAdapter = new HomeHorClassAdapter(this).setShowIndicator(false).setItemBgRes(R.drawable.app_selector_btn_gamehub_class_list).setPaddingStart(DensityUtils.dp2px(12f)).setItemMargin(DensityUtils.dp2px(16f)).setPaddingVertical(DensityUtils.dp2px(6.5f));
            if (isDarkTheme()) {
                classAdapter.setSelectedTextColor(AppContext.get().getResources().getColor(R.color.ppx_text_white));
            }
            binding.recyclerViewHorClass.setAdapter(classAdapter);
        }
    }

    public final void adjustHeaderHeight() {
        // The top area equals the status bar plus a 44dp bar. For example, at density 3 with a
        // 72px status bar, the height is 72 + 132 = 204px.
        int statusBarHeight = ActivityUtils.getStatusBarHeight(getActivity());
        binding.viewStatusBar.getLayoutParams().height = statusBarHeight;
        binding.layoutTop.getLayoutParams().height = statusBarHeight + DensityUtils.dp2px(44.0f);
    }

    public final void applyThemeStyle() {
        // The old style hides the horizontal tab row and shows the vertical class list on white
        // backgrounds; the other style does the reverse, using the f5 background and a gradient
        // top.
        if (isOldUiStyle()) {
            binding.layoutHorClass.setVisibility(View.GONE);
            binding.layoutRoot.setBackgroundColor(AppContext.get().getResources().getColor(R.color.ppx_view_white));
            binding.recyclerViewVerClass.setVisibility(View.VISIBLE);
            binding.layoutTop.setBackgroundColor(Color.WHITE);
            binding.layoutSearch.setBackgroundResource(R.drawable.app_bg_search_activity_serach_f5f5f5);
            binding.layoutTitleBar.setBackgroundColor(Color.WHITE);
        } else {
            binding.layoutHorClass.setVisibility(View.VISIBLE);
            binding.layoutRoot.setBackgroundColor(AppContext.get().getResources().getColor(R.color.ppx_view_bg_f5));
            binding.recyclerViewVerClass.setVisibility(View.GONE);
            binding.layoutTop.setBackgroundResource(R.drawable.app_ic_bg_main_top_view_gradient_sytle);
            binding.layoutSearch.setBackgroundResource(R.drawable.app_bg_search_activity_serach_white);
            binding.layoutTitleBar.setBackgroundColor(AppContext.get().getResources().getColor(R.color.ppx_view_bg_f5));
        }
    }

    /**
     * Resets the selected flag on every non-null bean in both class lists; showClassDialog calls
     * this only when it is about to build a new dialog.
     */
    public final void clearClassSelection() {
        if (classList != null && classList.size() > 0) {
            for (int i = 0; i < classList.size(); i++) {
                HomeGameClassBean classBean = classList.get(i);
                if (classBean != null) {
                    classBean.setSelected(false);
                }
            }
        }

        if (oldClassList != null && oldClassList.size() > 0) {
            for (int i = 0; i < oldClassList.size(); i++) {
                HomeGameClassBean classBean = oldClassList.get(i);
                if (classBean != null) {
                    classBean.setSelected(false);
                }
            }
        }
    }

    public final void showClassDialog() {
        // An existing dialog is shown again as is; only a fresh dialog gets the cleared selection.
        if (classDialog == null) {
            clearClassSelection();
            classDialog = new ClassFilterDialog(getActivity(), classList, oldClassList);
            classDialog.setOnDismissListener(dialog -> {
                onClassDialogDismissed(dialog);
            });
        }
        classDialog.show();
    }

    public final void showErrorState() {
        if (stateView != null) {
            // The retry action reloads the class list, which restarts the whole load-then-refresh
            // sequence.
            stateView.showError(this::onErrorRetryClicked);
        }
    }

    public void scrollListToTop() {
        try {
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scrollClassTo(int index) {
        if (classAdapter != null) {
            // The rebind picks up the selected flags changed in onClassSelected before the list
            // scrolls to the chosen index.
            classAdapter.notifyDataSetChanged();
            try {
                // Scrolls whichever class list is visible for the current style.
                if (isOldUiStyle()) {
                    binding.recyclerViewVerClass.smoothScrollToPosition(index);
                } else {
                    binding.recyclerViewHorClass.smoothScrollToPosition(index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * IDLE marks the tracker idle and checks the visible items; DRAGGING marks dragging and then a
     * scroll start; SETTLING is ignored, so a fling is only counted again when it comes to rest.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    onScrollIdle();
                    onPageIdle();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    onScrollDragging();
                    onScrollStart();
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    private void onClassFilterClicked(View view) {
        // The arrow points up while the dialog is open; onClassDialogDismissed turns it back down.
        binding.ivClassArrow.setImageResource(R.drawable.app_ic_home_titlecolor_arrow_up);
        showClassDialog();
    }

    private void onErrorRetryClicked(View view) {
        if (presenter != null) {
            presenter.loadClassList();
        }
    }

    private void onClassDialogDismissed(DialogInterface dialog) {
        binding.ivClassArrow.setImageResource(R.drawable.app_ic_home_titlecolor_arrow_down);
        // Dropping the reference makes the next filter tap build a new dialog with cleared
        // selections.
        classDialog = null;
    }

    private void onSearchClicked(View view) {
        // Opens search with an empty query, the configured hint, and this page's path as the
        // source.
        AppRouter.openSearch("", AppConfig.searchHint, getPagePath());
    }

    /**
     * Binds the base header list to the fragment's RecyclerView and list helper, with custom empty
     * and no-more texts and load-more turned off. It keeps the fragment only through a soft
     * reference.
     */
    public static class GameListLoader extends BaseHeaderListAdapter<AppInfo> {
        public final SoftReference<HomeGameHubNewFragment> fragmentRef;

        public GameListLoader(HomeGameHubNewFragment fragment) {
            // The fragment's fields are read at construction time, so recyclerView and mListHelper
            // must already be set when createListViewAdapter runs.
            super(getRecyclerView(fragment), getPageView(fragment));
            fragmentRef = new SoftReference<>(fragment);
            setNoMoreText("本APP是有底线的");
            setEmptyText("暂无游戏");
            setLoadMoreEnabled(false);
        }
    }

    public static RecyclerView getRecyclerView(HomeGameHubNewFragment fragment) {
        return fragment.recyclerView;
    }

    public static ListHelper<AppInfo> getPageView(HomeGameHubNewFragment fragment) {
        return fragment.mListHelper;
    }

    /**
     * The dark theme is tied to the streamer channel build, the same check GameRankActivity uses
     * for its title.
     */
    public static boolean isDarkTheme() {
        return ChannelHelper.isStreamerVersion();
    }
}
