/*
 * Hosts the market tab: a title bar, four shortcut buttons, a search, sort and filter bar, and a
 * child list fragment inside a StickyNavLayout, all wrapped in a pull-to-refresh layout.
 * onViewCreated binds the views and listeners, then adds or re-finds the child list fragment under
 * a fixed tag. Sort choices, filter dialog results and keyword clearing are written into the child
 * fragment's presenter, and updateSortAndFilterUi reads that presenter back to draw the current
 * sort label, check marks and filter colour. The sort options live in one inflated view, shown
 * through a PopupWindow that is kept in sortPopup while open and toggled. The sale shortcut is
 * gated on an AppConfig switch, login and a bound phone number before it routes.
 */
package com.brivivia.android.ui.fragment;

import config.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.main.AppRouter;

import app.presenter.SearchSaleAppPresenter;

import dialog.CommonDialog;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.activity.SearchSaleAppActivity;
import com.brivivia.android.ui.dialog.MarketFilterDialog;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import tracker.ActionTracker;
import stats.EventTracker;

import account.UserSession;

import lifecycle.ActivityStack;

import helper.Navigator;

import java.util.List;

public class HomeMarketFragment extends BaseMvpFragment<SearchSaleAppPresenter>
        implements SearchSaleAppPresenter.SearchSaleAppView, View.OnClickListener {

    /**
     * These three are bound from the layout by ButterKnife; every other view field is looked up in
     * initViews with findViewById.
     */
    @BindView(R.id.btn_titlebar_back)
    public View mBack;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;
    @BindView(R.id.iv_title_service)
    public AlphaImageView mIvTitleService;

    public View layoutSearch;
    public TextView tvKeyword;
    public View layoutSortType;
    public View sortTypeView;
    public ImageView ivSortArrow;
    public TextView tvSortType;
    public TextView tvFilter;
    public ImageView ivDelete;
    public LinearLayout layoutBar;
    public LinearLayout layoutFilter;
    public PopupWindow sortPopup;
    public ImageView ivFilterArrow;
    public TextView tvSale;
    public TextView tvTrend;
    public TextView tvRecord;
    public TextView tvRule;
    public ImageView ivSale;
    public ImageView ivTrend;
    public ImageView ivRecord;
    public ImageView ivRule;
    /**
     * These four sort rows belong to sortTypeView, which is inflated once and reused as the popup
     * content each time the popup opens.
     */
    public AlphaLinearLaoyut layoutNew,
            layoutDeserve,
            layoutPriceAsc,
            layoutPriceDesc;
    /**
     * Set in initListFragment; click handlers, the refresh listener and updateSortAndFilterUi all
     * read sort and filter state through its presenter.
     */
    public HomeMarketListFragment listFragment;
    /**
     * Both lists are passed to the filter dialog as they stand; classList is set only through
     * setClassList.
     */
    public List<ClassInfo> classList;
    public List<PriceRangeInfo> priceRangeList;
    public StickyNavLayout stickyNavLayout;
    public CanControlScrollSwipeRefreshLayout swipeRefreshLayout;

    public static HomeMarketFragment newInstance() {
        return new HomeMarketFragment();
    }

    @Override
    public void onSaleAppFound(int appCount, String appName) {
        this.tvKeyword.setText(appName);
        // Writes the found name into the search box and makes the clear icon visible (0 is
        // View.VISIBLE).
        this.ivDelete.setVisibility(0);
    }

    @Override
    public void onSearchAppName(String appName) {
        this.tvKeyword.setText(appName);
        this.ivDelete.setVisibility(0);
    }

    @Override
    public void onSearchFinished() {
        // Turns the refresh spinner on after a sort or filter change; updateSortAndFilterUi and
        // hideRefresh turn it off again.
        this.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_home_market;
    }

    @Override
    public SearchSaleAppPresenter createPresenter() {
        return new SearchSaleAppPresenter(this);
    }

    /**
     * On first creation a new list fragment is added under fragmentTag, committed allowing state
     * loss. When the child manager already holds one, for example after being restored, that
     * instance is reused, but only if it is a HomeMarketListFragment.
     */
    public final void initListFragment() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        if (childFragmentManager.findFragmentByTag(fragmentTag) == null) {
            listFragment = HomeMarketListFragment.newInstance();
            fragmentTransaction.add(R.id.id_stickynavlayout_viewgroup, listFragment, fragmentTag);
            fragmentTransaction.commitAllowingStateLoss();
        } else if (listFragment == null) {
            if (childFragmentManager.findFragmentByTag(fragmentTag)
                    instanceof HomeMarketListFragment) {
                listFragment =
                        (HomeMarketListFragment)
                                childFragmentManager.findFragmentByTag(fragmentTag);
            }
        }

        // The list fragment's RecyclerView becomes the sticky layout's nested scrolling child,
        // once the child's view has been created.
        stickyNavLayout.post(new Runnable() {
            @Override
            public void run() {
                stickyNavLayout.setSpecifyNestedScrollingChildView(listFragment.findRecyclerView());
            }
        });
    }

    public void initViews(View rootView) {
        // When the market is shown as a tab of MockActivity the back button is hidden, since there
        // is no page to close.
        if (MockActivity.sShowMarketTab) {
            mBack.setVisibility(View.GONE);
        }
        mTvTitlebarName.setVisibility(View.VISIBLE);
        mTvTitlebarName.setText("交易");
        mIvTitleService.setVisibility(View.VISIBLE);
        mIvTitleService.setOnClickListener(this);
        // The back button's listener goes on the view found by id; it is the same id as the bound
        // mBack.
        rootView.findViewById(R.id.btn_titlebar_back).setOnClickListener(this);

        this.ivSale = (ImageView) rootView.findViewById(R.id.iv_sale);
        this.ivTrend = (ImageView) rootView.findViewById(R.id.iv_trend);
        this.ivRecord = (ImageView) rootView.findViewById(R.id.iv_record);
        this.ivRule = (ImageView) rootView.findViewById(R.id.iv_rule);
        this.ivSale.setOnClickListener(this);
        this.ivTrend.setOnClickListener(this);
        this.ivRecord.setOnClickListener(this);
        this.ivRule.setOnClickListener(this);

        this.stickyNavLayout = (StickyNavLayout) rootView.findViewById(R.id.stickynavlayout);
        this.swipeRefreshLayout =
                (CanControlScrollSwipeRefreshLayout)
                        rootView.findViewById(R.id.swipe_refresh_layout);
        this.tvSale = (TextView) rootView.findViewById(R.id.ppx_tv_sale);
        this.tvTrend = (TextView) rootView.findViewById(R.id.ppx_tv_trend);
        this.tvRecord = (TextView) rootView.findViewById(R.id.ppx_tv_record);
        this.tvRule = (TextView) rootView.findViewById(R.id.ppx_tv_rule);

        this.tvKeyword = (TextView) rootView.findViewById(R.id.tv_keyword);
        this.layoutSearch = rootView.findViewById(R.id.layout_search);
        this.ivSortArrow = (ImageView) rootView.findViewById(R.id.iv_sort_type);
        this.tvSortType = (TextView) rootView.findViewById(R.id.tv_sort_type);
        this.layoutSortType = rootView.findViewById(R.id.layout_sort_type);
        this.layoutFilter = (LinearLayout) rootView.findViewById(R.id.layout_filter);
        this.tvFilter = (TextView) rootView.findViewById(R.id.tv_filter);
        this.ivFilterArrow = (ImageView) rootView.findViewById(R.id.iv_filter_sort);
        this.ivDelete = (ImageView) rootView.findViewById(R.id.iv_delete);
        this.layoutBar = (LinearLayout) rootView.findViewById(R.id.layout_bar);

        this.layoutSearch.setOnClickListener(this);
        this.layoutSortType.setOnClickListener(this);
        this.layoutFilter.setOnClickListener(this);
        this.ivDelete.setOnClickListener(this);
        this.tvSale.setOnClickListener(this);
        this.tvTrend.setOnClickListener(this);
        this.tvRecord.setOnClickListener(this);
        this.tvRule.setOnClickListener(this);

        // Inflated with no parent because it becomes the content of a PopupWindow rather than part
        // of this layout.
        sortTypeView =
                LayoutInflater.from(getContext())
                        .inflate(R.layout.app_view_market_sort_type_list, null, false);
        layoutNew = (AlphaLinearLaoyut) sortTypeView.findViewById(R.id.layout_new);
        layoutDeserve = (AlphaLinearLaoyut) sortTypeView.findViewById(R.id.layout_deserve);
        layoutPriceAsc =
                (AlphaLinearLaoyut) sortTypeView.findViewById(R.id.layout_price_asc);
        layoutPriceDesc =
                (AlphaLinearLaoyut) sortTypeView.findViewById(R.id.layout_price_desc);
        layoutNew.setOnClickListener(this);
        layoutDeserve.setOnClickListener(this);
        layoutPriceAsc.setOnClickListener(this);
        layoutPriceDesc.setOnClickListener(this);

        this.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // The spinner is drawn 250 px down from the top when refreshing.
        this.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        this.swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull-to-refresh is ignored once the host activity is no longer alive;
                        // otherwise the child list's presenter reloads.
                        if (!ActivityUtils.isActivityAlive(HomeMarketFragment.this)) {
                            return;
                        }
                        listFragment.getPresenter().refresh();
                    }
                });

        this.stickyNavLayout.setOnStickyNavLayoutListener(
                new StickyNavLayout.OnStickyNavLayoutListener() {
                    @Override
                    public void onStickChanged(boolean isSticky) {
                    }

                    @Override
                    public void onScrollYChanged(int dy) {
                        // The flag is true only for a positive scroll offset; at an offset of 0 it
                        // is false.
                        swipeRefreshLayout.setCanChildScrollUp(dy > 0);
                    }
                });
        this.stickyNavLayout.setDisableScoll(false);
        // The nested scrolling child itself is supplied later by the runnable posted in
        // initListFragment.
        this.stickyNavLayout.setHasSpecifyNestedScrollingChildView(true);
    }

    /**
     * Stops the spinner and hides the second child (index 1) of all four sort rows, then shows it
     * only for the active sort, so each row layout needs at least two children. Codes map as 1 to
     * price descending, 2 to price ascending, 3 to newest and 4 to best value; any other code
     * leaves the label unchanged and all marks hidden.
     */
    public void updateSortAndFilterUi() {
        this.swipeRefreshLayout.setRefreshing(false);
        this.layoutNew.getChildAt(1).setVisibility(View.GONE);
        this.layoutDeserve.getChildAt(1).setVisibility(View.GONE);
        this.layoutPriceAsc.getChildAt(1).setVisibility(View.GONE);
        this.layoutPriceDesc.getChildAt(1).setVisibility(View.GONE);

        switch (listFragment.getPresenter().getSortType()) {
            case 1:
                this.tvSortType.setText("价格降序");
                this.layoutPriceDesc.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 2:
                this.tvSortType.setText("价格升序");
                this.layoutPriceAsc.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 3:
                this.tvSortType.setText("最新发布");
                this.layoutNew.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 4:
                this.tvSortType.setText("性价比高");
                this.layoutDeserve.getChildAt(1).setVisibility(View.VISIBLE);
                break;
        }

        String keyword = listFragment.getPresenter().getKeyword();
        int minPrice = listFragment.getPresenter().getMinPrice();
        int maxPrice = listFragment.getPresenter().getMaxPrice();
        // The filter is drawn as active when there is a keyword or either price is positive. For
        // example, a min of 0 and a max of 500 select the link colour and the selected arrow. The
        // class id is not considered here.
        if (TextUtils.isEmpty(keyword) && minPrice <= 0 && maxPrice <= 0) {
            this.tvFilter.setTextColor(
                    this.tvSortType.getResources().getColor(R.color.ppx_text_title));
            this.ivFilterArrow.setSelected(false);
        } else {
            this.tvFilter.setTextColor(
                    this.tvSortType.getResources().getColor(R.color.ppx_text_link));
            this.ivFilterArrow.setSelected(true);
        }
    }

    /**
     * True only while a popup exists and is on screen.
     */
    public boolean isSortPopupShowing() {
        return sortPopup != null && sortPopup.isShowing();
    }

    /**
     * Only scrolls the child list to the top; a missing child fragment is skipped.
     */
    public void refreshListFragment() {
        if (listFragment != null) {
            listFragment.scrollToTop();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Back finishes the activity only while it is neither finishing nor destroyed, and returns
        // so none of the later branches run.
        if (id == R.id.btn_titlebar_back) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
            return;
        }

        // There is no return here; none of the view comparisons below match the service icon, so
        // nothing more happens.
        if (id == R.id.iv_title_service) {
            AppRouter.openCustomerService(getPageSource());
            EventTracker.track("NEW_ACTION_CLICK_SERVICE_HOME_MARKET");
        }

        // Each sort row writes its code to the presenter, shows the spinner and toggles the popup.
        // Because the row is inside the open popup, the toggle closes it.
        if (view == this.layoutNew) {
            listFragment.getPresenter().setSortType(3);
            onSearchFinished();
            toggleSortPopup();
        } else if (view == this.layoutDeserve) {
            listFragment.getPresenter().setSortType(4);
            onSearchFinished();
            toggleSortPopup();
        } else if (view == this.layoutPriceAsc) {
            listFragment.getPresenter().setSortType(2);
            onSearchFinished();
            toggleSortPopup();
        } else if (view == this.layoutPriceDesc) {
            listFragment.getPresenter().setSortType(1);
            onSearchFinished();
            toggleSortPopup();
        } else if (view == this.layoutSearch) {
            Intent intent = new Intent(getContext(), SearchSaleAppActivity.class);
            startActivity(intent);
            // Passing 0 and 0 turns off the transition animation for the search screen.
            getActivity().overridePendingTransition(0, 0);
            ActionTracker.track("ACTION_CLICK_GOODS_SEARCH");
        } else if (view == this.ivDelete) {
            // Clearing resets the placeholder label, hides the delete icon (8 is View.GONE) and
            // writes the string "0" as the presenter's keyword.
            tvKeyword.setText("搜索游戏");
            this.ivDelete.setVisibility(8);
            listFragment.getPresenter().setKeyword("0");
        } else if (view == this.layoutFilter) {
            showFilterDialog();
        } else if (view == this.layoutSortType) {
            toggleSortPopup();
            ActionTracker.track("ACTION_CLICK_GOODS_FILTER");
        } else if (view == this.tvSale || view == this.ivSale) {
            // The checks run in order: the sale switch must equal 1, otherwise the notice dialog
            // (or a toast if there is no notice) is shown; then login; then a bound phone. Only
            // after all three does routing happen.
            if (AppConfig.saleSwitch != 1) {
                if (!TextUtils.isEmpty(AppConfig.saleNotice)) {
                    CommonDialog commonDialog = new CommonDialog(getActivity(), AppConfig.saleNotice);
                    commonDialog.setDialogTitle("申请卖号通知");
                    commonDialog.setConfirm("确定", null);
                    commonDialog.show();
                } else {
                    showToast("申请卖号功能已关闭");
                }
                return;
            }

            if (!UserSession.isLogin()) {
                showToast("请先登录");
                AppRouter.openLogin();
                return;
            }

            // This dialog is built on the top activity from ActivityStack, not on this fragment's
            // activity.
            if (TextUtils.isEmpty(UserSession.getPhone())) {
                CommonDialog dialog =
                        new CommonDialog(
                                ActivityStack.getInstance().getTopActivity(),
                                "当前账号未绑定手机号，请绑定后再申请卖号。");
                dialog.setDialogTitle("提示");
                dialog.setCancel("取消", null);
                dialog.setConfirm(
                        "绑定手机号",
                        new Runnable() {
                            @Override
                            public void run() {
                                AppRouter.startBindPhone();
                            }
                        });
                dialog.show();
                return;
            }
            AppRouter.openSaleRoleRequest(null);
            ActionTracker.track("ACTION_CLICK_REQUEST_SALE_ROLE");
        } else if (view == this.tvTrend
                || view == this.ivTrend) {
            AppRouter.openTradeSuccess();
            ActionTracker.track("ACTION_CLICK_TRADE_SUCCESS");
        } else if (view == this.tvRecord || view == this.ivRecord) {
            if (!UserSession.isLogin()) {
                showToast("请先登录");
                AppRouter.openLogin();
                return;
            }
            AppRouter.openTradeRecord();
            ActionTracker.track("ACTION_CLICK_TRADE_RECORD");
        } else if (view == this.tvRule || view == this.ivRule) {
            // The rule page opens only when a rule URL is configured; otherwise the tap does
            // nothing.
            if (!TextUtils.isEmpty(AppConfig.tradeRuleUrl)) {
                Navigator.openUrl(AppConfig.tradeRuleUrl);
            }
        }
    }

    /**
     * The dialog is filled with the presenter's current price range, keyword and class ids. On
     * confirm, the class ids are written first, then the prices and keyword, and the spinner is
     * shown.
     */
    public final void showFilterDialog() {
        MarketFilterDialog dialog =
                new MarketFilterDialog(getActivity(), this.classList, this.priceRangeList);
        dialog.setInitialFilter(
                listFragment.getPresenter().getMinPrice(),
                listFragment.getPresenter().getMaxPrice(),
                listFragment.getPresenter().getKeyword(),
                listFragment.getPresenter().getClassId());
        dialog.setOnFilterListener(
                new MarketFilterDialog.OnFilterListener() {
                    @Override
                    public void onFilter(
                            int minPrice, int maxPrice, String keyword, String classIds) {
                        listFragment.getPresenter().setClassId(classIds);
                        listFragment.getPresenter().setFilter(minPrice, maxPrice, keyword);
                        onSearchFinished();
                        ActionTracker.track("ACTION_USE_GOODS_FILTER", keyword);
                    }
                });
        dialog.show();
    }

    /**
     * An open popup is dismissed and cleared. Otherwise a new PopupWindow is created around the
     * same sortTypeView, with the arrow flipped up.
     */
    public void toggleSortPopup() {
        if (sortPopup != null) {
            sortPopup.dismiss();
            sortPopup = null;
        } else {
            this.ivSortArrow.setImageResource(R.drawable.app_ic_market_search_type_arrow_up);
            // Full width; -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height fits the four
            // rows.
            sortPopup = new PopupWindow(sortTypeView, ViewGroup.LayoutParams.MATCH_PARENT, -2);
            sortPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            sortPopup.setOutsideTouchable(true);
            sortPopup.setTouchable(true);
            // Focusable: a tap outside, on the sort bar too, only closes the popup.
            sortPopup.setFocusable(true);

            // Drops down directly below the sort and filter bar with no offset.
            sortPopup.showAsDropDown(layoutBar, 0, 0);

            // Every dismissal, including an outside tap, goes through this listener, so the field
            // is cleared and the arrow reset even without toggleSortPopup.
            sortPopup.setOnDismissListener(
                    new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            sortPopup = null;
                            ivSortArrow.setImageResource(
                                    R.drawable.app_ic_market_search_type_arrow_down);
                        }
                    });
        }
    }

    /**
     * initViews must run first: initListFragment posts to stickyNavLayout, and setPageName reads
     * the title, both of which initViews sets.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initViews(view);
        this.initListFragment();
        this.setPageName(this.mTvTitlebarName.getText().toString());
    }

    public void hideRefresh() {
        this.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Logs a tab-open event when the tab becomes visible, and on any visibility change closes an
     * open sort popup so it does not stay over another tab.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ActionTracker.onAction("OPEN_TAB_MARKET");
        }
        if (this.isSortPopupShowing()) {
            toggleSortPopup();
        }
    }

    /**
     * Replaces the list handed to the next filter dialog; a dialog already open keeps the list it
     * was given.
     */
    public void setClassList(List<ClassInfo> classList) {
        this.classList = classList;
    }

    /**
     * An instance field set at construction, so it already holds its value when initListFragment
     * runs from onViewCreated.
     */
    public final String fragmentTag = "FRAGMENT_TAG_TRADE";
}
