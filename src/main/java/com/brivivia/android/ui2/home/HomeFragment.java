/*
 * Home tab that builds a row of tab views from the cached tab list and one child fragment per tab.
 * The page type is chosen by the tab type. selectSubTab shows a page by hiding the previous one
 * and adding or showing the new one, sets the visibility hints and posts a bus message saying
 * whether the recommend page is showing. The nested RecommendFragment asks for two results, waits
 * for them on the bus, shows the rolling notices and fills the game list.
 */
package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.data.bean.HomeHotPartTwoResp;
import com.brivivia.android.data.bean.HomeMainResp;
import com.brivivia.android.ui.fragment.HomeMainBtNewListFragment;
import com.brivivia.android.ui.fragment.OpenServerListFragment;
import com.brivivia.android.ui2.gamehub.adapter.GameHubListAdapter;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.framework.base.BaseLifeCycleFragment;

import java.util.ArrayList;
import java.util.List;

import app.api.HomeHotApi;
import app.api.HomeMainLoader;
import app.main.AppRouter;
import home.AppCache;
import result.BusArgs;
import result.BusResult;
import util.BusRegistry;

/**
 * 首页tab：顶部tab切换推荐页和开服页
 */
public class HomeFragment extends BaseLifeCycleFragment {
    /** Tabs of this type show the open-server list; the others the recommend page. */
    public static final int TAB_TYPE_OPEN_SERVER = 2;
    /** Tabs of this type show the rankings. */
    public static final int TAB_TYPE_RANK = 3;
    /** Tabs of this type show the new (BT) games. */
    public static final int TAB_TYPE_NEW_GAMES = 4;

    /**
     * Parallel to pages and to the views in tabsLayout: index i in each list refers to the same
     * tab.
     */
    public ArrayList<HomeTabInfo> tabList = new ArrayList<>();
    public final ArrayList<Fragment> pages = new ArrayList<>();
    public LinearLayout tabsLayout;
    /**
     * -1 means no page is shown yet. updateTabs resets it to -1 so that selectSubTab(0) is not
     * skipped.
     */
    public int currentIndex = -1;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        // The home page path is empty; its name is passed on to each child page.
        fragment.initPageArguments("首页", "");
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_home;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabsLayout = view.findViewById(R.id.layout_home_tabs);
        // The cached list is copied so later changes to AppCache do not alter tabList; a null
        // cache gives no tabs.
        updateTabs(AppCache.topTabInfos == null ? new ArrayList<>() : new ArrayList<>(AppCache.topTabInfos));
    }

    public ArrayList<HomeTabInfo> getTabList() {
        return tabList;
    }

    /**
     * Replaces every tab and page, restored ones included, and shows the first tab.
     */
    public void updateTabs(ArrayList<HomeTabInfo> tabs) {
        // Removes every child fragment, including any the system restored, so old pages do not
        // stack under the new ones.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        // The commit runs at once, so the removals are done before the new pages are added.
        transaction.commitNowAllowingStateLoss();
        pages.clear();
        tabList = tabs;
        currentIndex = -1;
        tabsLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < tabs.size(); i++) {
            HomeTabInfo tab = tabs.get(i);
            // Inflated without attaching so the layout params come from tabsLayout, then added by
            // hand.
            TextView tabView = (TextView) inflater.inflate(R.layout.app_item_home_tab, tabsLayout, false);
            tabView.setText(tab.getName());
            // A final copy of i, because the click lambda needs a fixed index.
            final int index = i;
            tabView.setOnClickListener(v -> selectSubTab(index));
            tabsLayout.addView(tabView);
            // Type 2 gives the open-server list, 3 the rankings, 4 the new games, and any other
            // type the recommend page. Argument order differs: RecommendFragment gets the tab name
            // as its page name and this page's name as its path.
            pages.add(tab.getType() == TAB_TYPE_OPEN_SERVER
                    ? OpenServerListFragment.newInstance(0, tab.getName(), getPageName())
                    : tab.getType() == TAB_TYPE_RANK ? HomeRankFragment.newInstance(getPageName(), tab.getName())
                    : tab.getType() == TAB_TYPE_NEW_GAMES ? HomeMainBtNewListFragment.newInstance()
                    : RecommendFragment.newInstance(tab.getName(), getPageName()));
        }
        // With no tabs, the range check in selectSubTab makes this a no-op.
        selectSubTab(0);
    }

    /**
     * Shows the page at position; a position outside the tabs (the -1 of a tap) keeps the current
     * one. Pages learn they are shown through setUserVisibleHint, as in a pager.
     */
    public void selectSubTab(int position) {
        // Skips positions out of range, the page already shown, and calls made before the view
        // exists.
        if (position < 0 || position >= pages.size() || position == currentIndex || tabsLayout == null) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // currentIndex is still the previous tab here; it is updated only at the end.
        Fragment old = currentIndex >= 0 ? pages.get(currentIndex) : null;
        if (old != null) {
            transaction.hide(old);
        }
        Fragment page = pages.get(position);
        // A page is added only the first time; after that it is shown and hidden, so its state is
        // kept.
        if (page.isAdded()) {
            transaction.show(page);
        } else {
            transaction.add(R.id.layout_home_page, page);
        }
        // Committed at once so isAdded is already true the next time this tab is picked.
        transaction.commitNowAllowingStateLoss();
        if (old != null) {
            old.setUserVisibleHint(false);
        }
        // A page added just now gets its view only once this fragment is running, so the hint
        // waits for the next frame.
        tabsLayout.post(() -> page.setUserVisibleHint(currentIndex >= 0 && pages.get(currentIndex) == page));
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            // The selected state lets the tab views style the current tab.
            tabsLayout.getChildAt(i).setSelected(i == position);
        }
        currentIndex = position;
        // Sends true only when the shown page is a RecommendFragment; other pages send false.
        BusRegistry.post("MSG_CURR_IS_RECOMMEND_PAGE", page instanceof RecommendFragment);
    }

    public void scrollToTop() {
        // Nothing has been shown yet, so there is nothing to scroll.
        if (currentIndex < 0) {
            return;
        }
        Fragment page = pages.get(currentIndex);
        // The null check covers a recommend page whose view has not been created yet.
        if (page instanceof RecommendFragment && ((RecommendFragment) page).recyclerView != null) {
            ((RecommendFragment) page).recyclerView.scrollToPosition(0);
        } else if (page instanceof OpenServerListFragment) {
            ((OpenServerListFragment) page).scrollToTop();
        }
    }

    /**
     * 推荐页：首页滚动消息和推荐游戏列表
     */
    public static class RecommendFragment extends BaseLifeCycleFragment implements BusRegistry.BusListener {
        /**
         * Public fields, so HomeFragment.scrollToTop can reach the list.
         */
        public RecyclerView recyclerView;
        public SwipeRefreshLayout refreshLayout;
        public TextView noticeView;
        public GameHubListAdapter adapter;

        public static RecommendFragment newInstance(String pageName, String pagePath) {
            RecommendFragment fragment = new RecommendFragment();
            fragment.initPageArguments(pageName, pagePath);
            return fragment;
        }

        @Override
        public int getLayoutId() {
            return R.layout.app_fragment_home_recommend;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            noticeView = view.findViewById(R.id.tv_notice);
            refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
            recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new GameHubListAdapter(recyclerView);
            // A tap opens the app detail screen, passing this page's source.
            adapter.setItemClickListener((position, item) ->
                    AppRouter.openAppDetail(item.getAppId(), item.getAppName(), getPageSource()));
            recyclerView.setAdapter(adapter);
            // Pulling to refresh sends the same two requests as the first load.
            refreshLayout.setOnRefreshListener(this::loadData);
            // Results come back by name on the bus, not through return values.
            BusRegistry.register(this, "BUS_APP_HOME_MAIN_RESULT");
            BusRegistry.register(this, "BUS_HOME_HOT_GAME_PART_TWO");
            // The spinner is shown by hand for the first load. It is turned off by the part-two
            // result or by any failure.
            refreshLayout.setRefreshing(true);
            loadData();
        }

        /**
         * Both calls are asynchronous and can finish in either order; onBusCall handles each
         * result separately.
         */
        public final void loadData() {
            HomeMainLoader.loadHomeMainAsync();
            HomeHotApi.loadPartTwo();
        }

        @Override
        public void onBusCall(String name, Object... args) {
            BusResult result = BusArgs.parse(args);
            // If the view is gone, or the result is missing or failed, only the spinner is stopped
            // and the data is ignored.
            if (getView() == null || result == null || !result.isSuccess()) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                return;
            }
            if ("BUS_APP_HOME_MAIN_RESULT".equals(name)) {
                // The main result only fills the notices. It leaves the spinner running until the
                // list result arrives.
                showNotice(((HomeMainResp) result.getData()).getRollMsgList());
            } else {
                refreshLayout.setRefreshing(false);
                // The list is cleared before adding, so a refresh replaces the rows instead of
                // appending them.
                adapter.clearData();
                adapter.addData(((HomeHotPartTwoResp) result.getData()).getAppList());
            }
        }

        /**
         * The rolling messages show as one line, joined by spaces.
         */
        public final void showNotice(List<RollMsgInfo> list) {
            // For example, ["A", "", null, "B"] gives "A    B". Empty names and null entries are
            // skipped, so no extra gaps appear.
            StringBuilder text = new StringBuilder();
            if (list != null) {
                for (RollMsgInfo info : list) {
                    if (info != null && !TextUtils.isEmpty(info.getName())) {
                        text.append(text.length() > 0 ? "    " : "").append(info.getName());
                    }
                }
            }
            // An empty or null list hides the notice line.
            noticeView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
            noticeView.setText(text);
        }
    }
}
