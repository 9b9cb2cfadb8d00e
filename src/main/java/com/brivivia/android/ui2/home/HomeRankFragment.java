/*
 * Shows a ranking page with a horizontal row of rank tabs, an optional horizontal row of game
 * classes for the selected tab, and a vertical game list. The presenter loads the tabs first;
 * onRankClassesLoaded picks the tab matching the stored rank id (or the first), and onTitleClick
 * sets the selection, fills the class row, and either shows the cached list for that rank or asks
 * the presenter for games, which arrive in onGameListLoaded. The selection lives in static fields
 * of HomeRankPresenter that every load reads, so they are set before each request. BusRegistry
 * actions, registered in initView and dropped in onDestroyView, carry scroll state, tab switches
 * by rank id and picks from the class picker dialog.
 */
package com.brivivia.android.ui2.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentHomeRankBinding;
import com.brivivia.android.ui2.home.adapter.HomeGameRankTitleAdapter;
import com.brivivia.android.ui2.home.adapter.HomeHorClassAdapter;
import com.brivivia.android.ui2.home.adapter.RankTabGameListAdapter;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.android.ui2.home.helper.ScrollLinearLayoutManger;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.DensityUtils;

import app.main.AppRouter;
import app.main.EmptyViewBuilder;

import stats.ClassSelectionTracker;
import helper.EventBusHelper;

import core.AppContext;

import java.util.ArrayList;
import java.util.List;

import util.BusRegistry;

import s2.ClassPickerDialog;

import exposure.ExposureTracker;

import v2.HomeRankPresenter;

import widget.LoadingStateView;

public class HomeRankFragment extends BaseMvpFragment<HomeRankPresenter>
        implements HomeRankPresenter.View, ExposureTracker.ExposureListener,
        HomeHorClassAdapter.OnClassClickListener, BusRegistry.BusListener, HomeGameRankTitleAdapter.OnTitleClickListener,
        BaseRecyclerAdapter.ItemClickListener<AppInfo> {

    public AppFragmentHomeRankBinding binding;

    //排行榜导航
    public final ArrayList<HomeRankClassBean> rankClasses = new ArrayList<>();
    /**
     * Holds the same HomeRankClassBean objects as rankClasses, so markSelectedClass can flip their
     * selected flags and refresh this adapter.
     */
    public HomeGameRankTitleAdapter titleAdapter;

    //当前选中排行曾经是什么分类
    public HomeRankClassBean currentClass;

    //游戏分类
    public List<HomeGameClassBean> gameClasses;
    /**
     * Only filled when the selected rank tab has game classes; otherwise layoutGameClass is hidden
     * and gameClasses is null.
     */
    public HomeHorClassAdapter classAdapter;

    //曝光统计
    public ExposureTracker imageLoadHelper;

    //游戏列表
    public final ArrayMap<Integer, List<AppInfo>> gameListCache = new ArrayMap<>();
    /**
     * Each entry is stored under the rankId the presenter passes back with a non-empty list, and
     * onTitleClick reads it under HomeRankPresenter.selectedRankId, so revisiting a tab reuses its
     * list without a new request.
     */
    public RankTabGameListAdapter gameListAdapter;

    /**
     * Wraps swipeRefreshLayout and switches it between loading, content, empty and error states.
     */
    public LoadingStateView loadingView;

    public static HomeRankFragment newInstance(String parentPageTitle, String pageTitle) {
        HomeRankFragment f = new HomeRankFragment();
        // Passes pageTitle first and parentPageTitle second.
        f.initPageArguments(pageTitle, parentPageTitle);
        return f;
    }


    @Override
    public HomeRankPresenter createPresenter() {
        return new HomeRankPresenter(this);
    }

    @Override
    public View createContentView() {
        binding = AppFragmentHomeRankBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

        // Runs after initView so binding.recyclerViewGame already has its adapter and scroll
        // listener.
        EventBusHelper.register(this, binding.recyclerViewGame);
    }

    public final void initView() {
        BusRegistry.register(this, "BUS_HOME_RANK_GAME_SCROLL_START");
        BusRegistry.register(this, "BUS_HOME_RANK_GAME_SCROLL_STOP");
        BusRegistry.register(this, "BUS_HOME_RANK_CHANGE_TAB_BY_CLASS_ID");
        BusRegistry.register(this, "BUS_NOTIFY_RANK_CLASS_POS");
        binding.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        // Starts the pull-to-refresh spinner at the top edge and lets it travel down to 250 px.
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        binding.swipeRefreshLayout.setEnabled(true);
        // A pull reloads games for the current selection without switching loadingView to its
        // loading state; onGameListLoaded stops the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshGames);
        // Tagged with this class's simple name; the fragment receives its callbacks as
        // ExposureListener.
        imageLoadHelper = new ExposureTracker(this, HomeRankFragment.class.getSimpleName());
        loadingView = new LoadingStateView(binding.swipeRefreshLayout);
        loadingView.setBackgroundColor(getContext().getResources().getColor(R.color.ppx_view_bg_f5));
        setupRankTitles();
        setupClassList();
        setupGameList();
        // Must come last: the reply to loadRankClasses uses titleAdapter, classAdapter and
        // gameListAdapter created by the three setup calls above.
        startLoading();
    }

    public final void setupRankTitles() {
        LinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManger(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerViewRankTitle.setLayoutManager(linearLayoutManager);
        titleAdapter = new HomeGameRankTitleAdapter(this);
        binding.recyclerViewRankTitle.setAdapter(titleAdapter);
    }


    public final void setupClassList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.get());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerViewClass.setLayoutManager(linearLayoutManager);
        classAdapter = new HomeHorClassAdapter(this);
        classAdapter.setItemMargin(DensityUtils.dp2px(3.0F))
                .setTextColor(AppContext.get().getResources().getColor(R.color.ppx_text_title));
        binding.recyclerViewClass.setAdapter(classAdapter);
        // 游戏筛选
        binding.btnClassFilter.setOnClickListener(this::showClassPicker);
    }

    public final void setupGameList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerViewGame.setLayoutManager(linearLayoutManager);
        gameListAdapter = new RankTabGameListAdapter(true, binding.recyclerViewGame);
        gameListAdapter.setItemClickListener(this);
        binding.recyclerViewGame.setAdapter(gameListAdapter);
        // Turns drag and idle states into bus posts that this fragment also receives, see
        // onBusCall.
        binding.recyclerViewGame.addOnScrollListener(scrollListener);
    }

    public final void startLoading() {
        loadingView.showLoading();
        // The rank class reply arrives in onRankClassesLoaded or onRankClassesLoadFailed.
        presenter.loadRankClasses();
    }

    private void refreshGames() {
        presenter.loadGames(HomeRankPresenter.selectedRankId,
                HomeRankPresenter.selectedRankKey,
                HomeRankPresenter.selectedGameClassId);
    }

    //重试
    private void onErrorRetry(boolean startRefresh, View view) {
        loadingView.showLoading();
        // startRefresh is true only when the rank classes failed to load, so the whole chain
        // restarts; otherwise only the games for the current selection are requested again.
        if (startRefresh) startLoading();
        else requestGames();
    }

    public final void requestGames() {
        presenter.loadGames(HomeRankPresenter.selectedRankId, HomeRankPresenter.selectedRankKey,
                HomeRankPresenter.selectedGameClassId);
        loadingView.showLoading();
    }

    @Override
    public void onClassClicked(HomeGameClassBean classBean) {
        if (presenter != null) {
            // The class id replaces the one set by selectSubClasses before the list request reads
            // it.
            HomeRankPresenter.selectedGameClassId = classBean.getId();
            requestGames();
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onClassPositionSelected(int position) {
        try {
            // Ignores picks while the tab has no class row, since gameClasses is null then.
            if (binding.layoutGameClass.getVisibility() == View.VISIBLE) {
                classAdapter.notifyDataSetChanged();
                binding.recyclerViewClass.smoothScrollToPosition(position);
                // A position outside gameClasses throws here and is caught below, leaving the
                // previous class id in place and sending no request.
                HomeRankPresenter.selectedGameClassId = gameClasses.get(position).getId();
                requestGames();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGameListLoaded(List<AppInfo> list, int rankId, int requestType) {
        binding.swipeRefreshLayout.setRefreshing(false);
        if (list != null && !list.isEmpty()) {
            // Empty or null replies are not cached, so the next visit to this tab requests again.
            gameListCache.put(rankId, list);
            showGames(gameListCache.get(rankId));
            return;
        }
        showEmptyView();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onRankClassesLoaded(List<HomeRankClassBean> classList) {
        // With no tabs the title row is hidden and the page shows the empty view instead of a
        // list.
        if (classList == null || classList.isEmpty()) {
            binding.recyclerViewRankTitle.setVisibility(View.GONE);
            showEmptyView();
            return;
        }
        binding.recyclerViewRankTitle.setVisibility(View.VISIBLE);
        loadingView.showContent();

        rankClasses.clear();
        rankClasses.addAll(classList);
        titleAdapter.clearData();
        titleAdapter.addData(rankClasses);
        titleAdapter.notifyDataSetChanged();

        // Restores the stored rank across reloads; for example, with selectedRankId 7 and tabs
        // with rank ids 3, 7, 9, position is 1, that tab is opened and marked selected. An unknown
        // id falls back to the first tab.
        int position = indexOfRankClass(this.rankClasses, HomeRankPresenter.selectedRankId);
        position = position >= 0 ? position : 0;
        onTitleClick(position, classList.get(position));
        markSelectedClass(position);
    }

    @Override
    public void onTitleClick(int position, HomeRankClassBean itemData) {
        try {
            // Set before bindPage because currentPageTitle builds the page title from
            // currentClass.
            this.currentClass = itemData;
            EventBusHelper.bindPage(this, binding.recyclerViewGame, currentPageTitle());
            // Rank id and key are stored before selectSubClasses and requestGames, because
            // loadGames reads them from these static fields.
            HomeRankPresenter.selectedRankId = itemData.getRankId();
            HomeRankPresenter.selectedRankKey = itemData.getRankKey();
            // 设置游戏分类
            selectSubClasses(position);
            // 加载游戏
            List<AppInfo> list = gameListCache.get(HomeRankPresenter.selectedRankId);
            // A cached list skips the request, but selectSubClasses has already reset the class id
            // to the first class.
            if (list != null && !list.isEmpty())
                showGames(list);
            else
                requestGames();

            ClassSelectionTracker.trackClassSelected(getPageName(), position, itemData.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final int indexOfRankClass(ArrayList<HomeRankClassBean> list, int rankId) {
        // Returns 0, never a negative number, when the id is -1, the list is empty or no tab
        // matches, so callers fall back to the first tab. On a match it also copies that tab's
        // rank key into selectedRankKey.
        if (rankId == -1 || list == null || list.size() <= 0) return 0;
        for (int i = 0; i < list.size(); i++) {
            HomeRankClassBean rankClass = list.get(i);
            if (rankClass != null && rankId == rankClass.getRankId()) {
                HomeRankPresenter.selectedRankKey = rankClass.getRankKey();
                return i;
            }
        }
        return 0;
    }

    public void selectRankClassById(int rankId) {
        if (rankClasses == null || rankClasses.size() <= 0) return;
        // A positive id is stored even if no tab below matches it, so a later onRankClassesLoaded
        // can still restore it.
        if (rankId > 0) HomeRankPresenter.selectedRankId = rankId;
        for (int position = 0; position < rankClasses.size(); position++) {
            // Each tab is tried in its own try block, so an exception on one position moves on to
            // the next tab instead of ending the search.
            try {
                HomeRankClassBean rankClass = rankClasses.get(position);
                if (rankClass != null && rankClass.getRankId() == rankId) {
                    HomeRankPresenter.selectedRankKey = rankClass.getRankKey();
                    onTitleClick(position, rankClass);
                    try {
                        binding.recyclerViewRankTitle.smoothScrollToPosition(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int selectedPosition = position;
                    // After 50 ms the tab is marked selected and the exposure tracker is told
                    // scrolling is idle, giving the smooth scroll time to start first.
                    binding.recyclerViewRankTitle.postDelayed(() -> scrollToRankTab(selectedPosition), 50L);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void scrollToRankTab(int position) {
        markSelectedClass(position);
        pauseLoading();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void markSelectedClass(int position) {
        for (int i = 0; i < rankClasses.size(); i++) {
            HomeRankClassBean rankClass = rankClasses.get(i);
            // Exactly one tab is selected afterward; a position outside the list clears every
            // flag.
            rankClass.setSelected(i == position);
        }
        titleAdapter.notifyDataSetChanged();
    }

    public final void selectSubClasses(int position) {
        // position must be a valid index into rankClasses; both callers pass a position from that
        // list.
        List<HomeGameClassBean> classBeans = rankClasses.get(position).getGameClasses();

        if (classBeans == null || classBeans.isEmpty()) {
            gameClasses = null;
            binding.layoutGameClass.setVisibility(View.GONE);
            // An empty class id is sent with the next game request when the tab has no classes.
            HomeRankPresenter.selectedGameClassId = "";
        } else {
            gameClasses = classBeans;
            binding.layoutGameClass.setVisibility(View.VISIBLE);
            for (int i = 0; i < gameClasses.size(); i++)
                gameClasses.get(i).setSelected(i == 0);
            HomeRankPresenter.selectedGameClassId = gameClasses.get(0).getId();
            classAdapter.clearData();
            classAdapter.addData(gameClasses);
        }
    }

    private void showClassPicker(View view) {
        if (gameClasses != null && !gameClasses.isEmpty() && getActivity() != null) {
            // The dialog is given the action this fragment registered for; onBusCall routes that
            // action to onClassPositionSelected with args[0] as the picked position.
            new ClassPickerDialog(getActivity(), gameClasses, "BUS_NOTIFY_RANK_CLASS_POS")
                    .show();
        }
    }

    public final void showGames(List<AppInfo> list) {
        //通知埋点
        EventBusHelper.notifyLoaded(this);

        loadingView.showContent();
        if (list != null && list.size() > 0) {
            gameListAdapter.clearData();
            gameListAdapter.addData(list);
            // Tells the exposure tracker scrolling is idle so it can count the newly shown items.
            pauseLoading();
            try {
                binding.recyclerViewGame.scrollToPosition(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Reached when onTitleClick or onGameListLoaded hands over an empty list, which both
            // already filter out.
            showEmptyView();
        }
    }

    public final void showEmptyView() {
        if (loadingView != null) {
            // Places an empty view with a transparent background in layoutContainer.
            loadingView.showEmpty(EmptyViewBuilder.create(binding.layoutContainer, "暂无游戏",
                    AppContext.get().getResources().getColor(R.color.transparent)));
        }
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                // A drag posts SCROLL_STOP, which onBusCall maps to resumeLoading and so to
                // markDragging.
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    BusRegistry.post("BUS_HOME_RANK_GAME_SCROLL_STOP");
                    break;
                // Coming to rest posts SCROLL_START, which onBusCall maps to pauseLoading and so
                // to markScrollIdle.
                case RecyclerView.SCROLL_STATE_IDLE:
                    BusRegistry.post("BUS_HOME_RANK_GAME_SCROLL_START");
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    public final void pauseLoading() {
        // Guards calls that arrive before initView creates the tracker.
        if (imageLoadHelper == null) return;
        imageLoadHelper.markScrollIdle();
    }

    public final void resumeLoading() {
        if (imageLoadHelper == null) return;
        imageLoadHelper.markDragging();
    }

    @Override
    public void startScrollText() {
        if (gameListAdapter != null)
            gameListAdapter.startScroll();
    }

    @Override
    public void stopScrollText() {
        if (gameListAdapter != null)
            gameListAdapter.stopScroll();
    }

    @Override
    public boolean isRefreshing() {
        // Returns false rather than throwing when the binding or layout is not there.
        return binding != null && binding.swipeRefreshLayout != null && binding.swipeRefreshLayout.isRefreshing();
    }

    // <editor-fold desc="点击游戏">
    @Override
    public void onItemClick(int position, AppInfo item) {
        if (item == null) return;

        HomeRankClassBean rankClassBean = null;
        // Finds the tab by the stored rank id, falling back to the first tab, to name the source
        // of the click.
        int index = indexOfRankClass(rankClasses, HomeRankPresenter.selectedRankId);
        if (index >= 0 && index < rankClasses.size())
            rankClassBean = rankClasses.get(index);

        // The detail page gets a title like "page source》tab name", or the unknown-class text when
        // no tab is found.
        AppRouter.openAppDetail(item.getAppId(), item.getAppName(), buildPageTitle(rankClassBean));

        //分类点击埋点
        if (rankClassBean != null)
            ClassSelectionTracker.trackGameClick(getPageName(), rankClassBean.getName(), position);
    }
    // </editor-fold>

    // <editor-fold desc="BusRegistry">
    @Override
    public void onBusCall(String action, Object... args) {
        if ("BUS_HOME_RANK_GAME_SCROLL_START".equals(action)) {
            pauseLoading();
        } else if ("BUS_HOME_RANK_GAME_SCROLL_STOP".equals(action)) {
            resumeLoading();
        } else if ("BUS_HOME_RANK_CHANGE_TAB_BY_CLASS_ID".equals(action)) {
            // Only an Integer first argument switches tabs; any other payload is ignored.
            if (args != null && args.length > 0) {
                Object object = args[0];
                if (object instanceof Integer) {
                    selectRankClassById((int) object);
                }
            }
        } else if ("BUS_NOTIFY_RANK_CLASS_POS".equals(action)) {
            // args[0] is cast to int without a check, so this action expects an Integer position.
            onClassPositionSelected((int) args[0]);
        }
    }
    // </editor-fold>

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the registration made in onViewCreated.
        EventBusHelper.unregister(this);
        // initView registers again with the new view.
        BusRegistry.unregister(this);
    }

    public final String buildPageTitle(HomeRankClassBean classBean) {
        // For example, page source "首页" and tab "热门" give "首页》热门"; a null tab gives "首页》未知分类".
        String title = getPageSource() + "》";
        String sec = "未知分类";
        if (classBean != null)
            sec = classBean.getName();
        return title + sec;
    }

    public String currentPageTitle() {
        // Without a selected tab the title is just the page source.
        if (currentClass == null) return getPageSource();
        return super.getPageSource() + "》" + currentClass.getName();
    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onRankClassesLoadFailed(String errorMsg) {
        // true makes retry reload the rank classes as well as the games.
        showErrorView(true);
    }

    @Override
    public void onGameListLoadFailed(String errorMsg, int errorCode, int type) {
        // false makes retry request only the games for the current selection.
        showErrorView(false);
    }

    public final void showErrorView(boolean startRefresh) {
        // The retry click keeps the startRefresh value captured here.
        loadingView.showError(view -> onErrorRetry(startRefresh, view));
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onClassChanged(HomeGameClassBean homeGameClassBean, HomeGameClassBean homeGameClassBean2, HomeGameClassBean homeGameClassBean3) {

    }
}
