/*
 * Hosts a swipe-to-refresh, sticky-header screen whose item list lives in a tagged list fragment.
 * That fragment's presenter holds the search key and the filter (class id, price range id, label
 * ids). The activity forwards refresh, search-clear and filter choices to that presenter and
 * mirrors its state back into the header. onCreate runs title setup, view setup and fragment setup
 * in that order. The banner image and the rule text are read from static fields on
 * GoodsTradeService. After each refresh, onRefreshComplete re-reads the presenter's filter to
 * update the filter indicator.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;
import com.brivivia.android.databinding.AppActivityFleaMarketBinding;
import com.brivivia.android.ui.dialog.MarketFilterDialog;
import com.brivivia.android.ui.dialog.TipsDialog;
import com.brivivia.android.ui.fragment.FleaMarketListFragment;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.bumptech.glide.Glide;

import app.main.AppRouter;
import app.main.AppPreferences;

import presenter.FleaMarketPresenter;

import stats.EventTracker;

import account.UserSession;

import java.util.HashMap;
import java.util.List;

import app.api.GoodsTradeService;

public class FleaMarketActivity extends BaseTitleActivity<FleaMarketPresenter>
        implements FleaMarketPresenter.Listener, View.OnClickListener {
    /**
     * Assigned in createContentView, and every view access below goes through it, so it is null
     * until that has run.
     */
    public AppActivityFleaMarketBinding binding;

    /**
     * Set in initFragment, either newly created or taken from the fragment manager; the refresh,
     * clear-search, filter and refresh-complete paths all dereference its presenter directly.
     */
    public FleaMarketListFragment listFragment;

    /**
     * Lookup key in the fragment manager, so a fragment the manager already holds is reused
     * instead of a second one being added.
     */
    public final String fragmentTag = "FRAGMENT_TAG_TRADE";

    /**
     * Both lists go unchanged into MarketFilterDialog; classInfoList is filled through
     * onClassListLoaded and setClassList.
     */
    public List<ClassInfo> classInfoList;
    public List<PriceRangeInfo> priceRangeList;

    /**
     * Cleared by the first loadBanner call, so the automatic rule-dialog check happens once per
     * activity instance.
     */
    public boolean firstLaunch = true;

    @Override
    public View createContentView() {
        binding = AppActivityFleaMarketBinding.inflate(this.getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The title bar's share and apply-record icons are repurposed as the rule and record buttons;
     * their clicks are routed in onClick by view id.
     */
    public final void initTitleActions() {
        setPageTitle("1折淘号");
        binding.layoutTitle.ivTitleShare.setVisibility(View.VISIBLE);
        binding.layoutTitle.ivTitleShare.setImageResource(R.drawable.app_ic_flea_market_rule);
        binding.layoutTitle.ivTitleApplyRecord.setVisibility(View.VISIBLE);
        binding.layoutTitle.ivTitleApplyRecord.setImageResource(R.drawable.app_ic_flea_market_record);
    }

    public final void initView() {
        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // The refresh spinner travels from 0 to 250 pixels below the top of the layout.
        binding.refreshLayout.setProgressViewOffset(false, 0, 250);
        binding.refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Skips a refresh that fires after the activity is finishing or destroyed.
                        if (!ActivityUtils.isActivityAlive(FleaMarketActivity.this)) {
                            return;
                        }
                        // Only starts the load; the spinner is stopped later by hideRefreshing or
                        // onRefreshComplete.
                        listFragment.getListPresenter().refresh();
                    }
                });

        binding.stickyNavLayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {
            @Override
            public void onStickChanged(boolean isStick) {
            }

            // At totalScrollY 0 the child counts as not scrollable up, so a pull starts a refresh;
            // at any positive value, such as 40, the gesture is left to the content.
            @Override
            public void onScrollYChanged(int totalScrollY) {
                // Pull-to-refresh is only allowed while the sticky layout is scrolled to the top
                binding.refreshLayout.setCanChildScrollUp(totalScrollY > 0);
            }
        });
        binding.stickyNavLayout.setDisableScoll(false);
        // Tells the sticky layout that its nested scrolling child is set explicitly; initFragment
        // supplies it later through a posted runnable.
        binding.stickyNavLayout.setHasSpecifyNestedScrollingChildView(true);

        // The indicator starts unselected until onRefreshComplete reports the presenter's actual
        // filter.
        setFilterSelected(false);
    }

    public final void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // No fragment under the tag yet: create one with the page source, add it, and commit
        // allowing state loss so the commit does not throw if state was already saved.
        if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
            listFragment = FleaMarketListFragment.newInstance(getPageSource(), getPageSourceExtra());
            transaction.add(R.id.id_stickynavlayout_viewgroup, listFragment,
                    fragmentTag);
            transaction.commitAllowingStateLoss();
        } else if (listFragment == null) {
            if (fragmentManager
                    .findFragmentByTag(fragmentTag) instanceof FleaMarketListFragment) {
                listFragment = (FleaMarketListFragment) fragmentManager.findFragmentByTag(fragmentTag);
            }
        }
        // listFragment must be set by this point. Each branch above either creates it or takes it
        // from the manager. Its list exists once the fragment's view has been created.
        binding.stickyNavLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.stickyNavLayout.setSpecifyNestedScrollingChildView(listFragment.getScrollableView());
            }
        });
    }

    public void loadBanner() {
        // With an empty URL nothing is loaded, and ivBanner keeps its current content.
        if (!TextUtils.isEmpty(GoodsTradeService.bannerImageUrl)) {
            Glide.with(BaseApplication.getAppContext()).load(GoodsTradeService.bannerImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.app_img_default_icon).into(binding.ivBanner);
        }
        // The rule dialog is offered only on the first load of this screen
        if (firstLaunch) {
            // A per-user preference decides whether the rules pop up automatically.
            if (AppPreferences.getInstance().isShowFleaMarketDialog(UserSession.getUserId())) {
                showRuleDialog(GoodsTradeService.ruleContent);
            }
            // Cleared whether or not the dialog showed, so later loads never re-check.
            firstLaunch = false;
        }
    }

    public final void updateFilterState(int classId, int priceRangeId, String labelIds) {
        // Any positive id or a non-empty label string counts as an active filter. For example, (0,
        // 0, "") leaves the indicator unselected, while (3, 0, "") selects it.
        if (classId > 0 ||
                priceRangeId > 0 ||
                !TextUtils.isEmpty(labelIds)) {
            setFilterSelected(true);
        } else {
            setFilterSelected(false);
        }
    }

    public void setFilterSelected(boolean selected) {
        // Text and icon share the selected state, so their selectors switch together.
        binding.tvClassType.setSelected(selected);
        binding.ivClassType.setSelected(selected);
    }

    @Override
    @OnClick({R.id.layout_search, R.id.layout_class_type, R.id.iv_delete, R.id.iv_title_apply_record, R.id.iv_title_share})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_search) {
            Intent intent = new Intent(FleaMarketActivity.this, SearchSaleAppActivity.class);
            intent.putExtra("search_for_key", 2);
            startActivity(intent);
            // Passing 0 for both animations opens the search screen with no transition.
            FleaMarketActivity.this.overridePendingTransition(0, 0);
        } else if (id == R.id.layout_class_type) {
            showFilterDialog();
        } else if (id == R.id.iv_delete) {
            // Clearing the search clears the text, hides the delete icon and nulls the presenter's
            // key; onSearchKeyChanged shows the icon again.
            binding.tvSearchKey.setText("");
            binding.ivDelete.setVisibility(View.GONE);
            listFragment.getListPresenter().setSearchKey(null);
        } else if (id == R.id.iv_title_apply_record) {
            AppRouter.openTradeRecords();
        } else if (id == R.id.iv_title_share) {
            showRuleDialog(GoodsTradeService.ruleContent);
        }
    }

    public final void showRuleDialog(String ruleContent) {
        TipsDialog.show(ruleContent, "关于1折淘号");
    }

    public final void showFilterDialog() {
        MarketFilterDialog dialog = new MarketFilterDialog(this, classInfoList, priceRangeList);
        // Preloads the presenter's current filter so the dialog opens showing the active choice.
        dialog.setSelectedFilter(listFragment.getListPresenter().getClassId(), listFragment.getListPresenter().getPriceRangeId(),
                listFragment.getListPresenter().getLabelIds(), listFragment.getListPresenter().getLabelNames());
        dialog.setOnFilterListener(new MarketFilterDialog.OnFilterListener() {
            @Override
            public void onFilter(int classId, int priceRangeId, String labelIds, String labelNames) {
                // labelNames is dropped, and only the ids reach the presenter.
                applyFilter(classId, priceRangeId, labelIds);
            }
        });
        dialog.show();
    }

    public void applyFilter(int classId, int priceRangeId, String labelIds) {
        listFragment.getListPresenter().setFilter(classId, priceRangeId, labelIds);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is not resized or panned when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        initTitleActions();
        initView();
        initFragment();
    }

    @Override
    public void onPageExit() {
        super.onPageExit();
        // Logs how long the page was open, using the base class's pageDuration, as a tracked
        // event.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("entranceID", "85");
        params.put("entranceName", "1折淘号");
        params.put("duration", String.valueOf(pageDuration));
        EventTracker.track("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", params);
    }

    @Override
    public void onSearchKeyChanged(int classId, String keywords) {
        binding.tvSearchKey.setText(keywords);
        binding.ivDelete.setVisibility(View.VISIBLE);
    }

    public void onClassListLoaded(List<ClassInfo> classInfoList) {
        setClassList(classInfoList);
    }

    public void hideRefreshing() {
        binding.refreshLayout.setRefreshing(false);
    }

    public void onRefreshComplete() {
        // Stops the spinner, then syncs the filter indicator with what the presenter now holds.
        binding.refreshLayout.setRefreshing(false);
        updateFilterState(listFragment.getListPresenter().getClassId(),
                listFragment.getListPresenter().getPriceRangeId(),
                listFragment.getListPresenter().getLabelIds());
    }

    @Override
    public FleaMarketPresenter createPresenter() {
        return new FleaMarketPresenter(this);
    }

    public void setClassList(List<ClassInfo> classInfoList) {
        this.classInfoList = classInfoList;
    }
}
