/*
 * Builds the welfare center page from a single WelfareCenterData load. Loading starts when the
 * page becomes visible while needLoad is set, on pull-to-refresh, or on a tap on the failure
 * layout. Each path calls the presenter, which answers with onWelfareCenterLoaded or
 * onWelfareCenterFailed. A successful load hands each part of the data to its own show method: the
 * banner, the savings card, three item lists, and two child fragments for gifts. Each section is
 * hidden when its data is null or empty. needLoad is cleared after the first non-null result, so
 * later visibility changes do not reload the page, while a refresh always does.
 */
package com.brivivia.android.ui2.welfare;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import entity.WelfareCenterCard;
import entity.WelfareCenterData;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.databinding.AppFragmentWelfareCenterNewBinding;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import app.main.AppRouter;

import mvp.WelfareCenterPresenter;

import stat.StatisticsHelper;

import java.util.List;

import widget.LoadingStateView;

public class WelfareCenterNewFragment extends BaseMvpFragment<WelfareCenterPresenter> implements WelfareCenterPresenter.WelfareCenterView {

    public AppFragmentWelfareCenterNewBinding binding;
    public LoadingStateView loadingView;
    /**
     * Stays true after a failure or a null result, so the next time the page becomes visible it
     * tries again.
     */
    public boolean needLoad = true;
    /**
     * Holds the last vertical offset reported by the scroll listener.
     */
    public int scrollY;

    @Override
    public WelfareCenterPresenter createPresenter() {
        return new WelfareCenterPresenter(this);
    }

    @Override
    public View createContentView() {
        binding = AppFragmentWelfareCenterNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageName("福利中心");
        initView();
    }

    public final void initView() {
        // The loading state wraps the refresh layout and shows the spinner until the first
        // callback replaces it with the content.
        loadingView = new LoadingStateView(binding.swipeRefreshLayout);
        loadingView.showLoading();

        binding.swipeRefreshLayout.setProgressViewEndTarget(false, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // This call comes after setProgressViewEndTarget, so its end offset of 250 is the one
        // SwipeRefreshLayout keeps.
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        binding.swipeRefreshLayout.setDistanceToTriggerSync(100);
        binding.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        int statusBarHeight = ActivityUtils.getStatusBarHeight(getActivity());
        // The spacer view takes the height of the system status bar, so the content starts below
        // it.
        binding.statusBarView.getLayoutParams().height = statusBarHeight;

        binding.scrollView.setOnScrollChangeListener(this::onScrollChanged);

        binding.layoutLoadFailed.setOnClickListener(this::onRefreshClick);
        // Colour 0 is fully transparent, so the failure layout shows what lies behind it.
        binding.layoutLoadFailed.setBackgroundColor(0);
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.scrollY = scrollY;
    }

    private void onRefreshClick(View v) {
        binding.swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only while needLoad is set, so switching back to this tab after a successful load
        // does not send a new request.
        if (isVisibleToUser && needLoad) {
            loadData();
        }
    }

    public void onRefresh() {
        binding.swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    public final void loadData() {
        // With no presenter the request is skipped, and a spinner that was started keeps running.
        if (presenter != null) {
            presenter.requestWelfareCenter();
        }
    }

    @Override
    public void onWelfareCenterLoaded(WelfareCenterData data) {
        // Both results, success and null data, stop the spinner and hide the failure layout.
        loadingView.showContent();
        binding.layoutLoadFailed.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);

        // Null data returns before needLoad is cleared, so the page is still treated as unloaded.
        if (data == null) {
            return;
        }

        needLoad = false;

        // banner
        showBanner(data.getBannerList());
        // 超级省钱卡
        showVipCard(data.getVipCard());
        showBottomItems(data.getBottomItems());
        showMainItems(data.getMainItems());
        showExtraItems(data.getExtraItems());
        // Gets the whole data object, because the VIP gift section also needs the latest gift id.
        showGiftSections(data);
    }

    @Override
    public void onWelfareCenterFailed() {
        // Unlike a success, this shows the failure layout, and tapping it starts a new refresh.
        loadingView.showContent();
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.layoutLoadFailed.setVisibility(View.VISIBLE);
    }

    public final void showBanner(List<RollMsgInfo> list) {
        if (list == null || list.isEmpty()) {
            binding.bannerView.setVisibility(View.GONE);
        } else {
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.bannerView.setViewBannerInfos(list);
            // The listener captures this load's list, so the index picks an item from the banners
            // currently shown.
            binding.bannerView.setOnBannerItemClickListener(index -> onBannerClick(list, index));
        }
    }

    private void onBannerClick(List<RollMsgInfo> list, int index) {
        RollMsgInfo msgInfo = list.get(index);
        if (msgInfo != null && msgInfo.getJumpInfo() != null) {
            JumpInfo jumpInfo = msgInfo.getJumpInfo();
            // The banner's own label is added to the page source, so the target page can tell
            // where the jump came from.
            jumpInfo.setSourcePath(getPageSource() + "》福利中心顶部banner");
            AppRouter.openJump(jumpInfo);
            StatisticsHelper.trackBannerClick(getPageId(), getPageName(), "福利中心顶部banner", msgInfo.getName(), msgInfo.getMsgId(), index);
        }
    }

    public final void showVipCard(WelfareCenterCard card) {
        if (card == null) {
            binding.layoutVipCard.setVisibility(View.GONE);
        } else {
            binding.layoutVipCard.setVisibility(View.VISIBLE);
            binding.tvVipTitle.setText(card.getTitle());
            binding.tvVipDesc.setText(card.getDesc());
            // Status 2 gets the "view now" label, and any other status, for example 0 or 1, gets
            // the "open now" label.
            if (card.getStatus() == 2) {
                binding.btnVipCard.setText("立即查看");
            } else {
                binding.btnVipCard.setText("立即开通");
            }
            binding.btnVipCard.setOnClickListener(this::onVipCardClick);
        }
    }

    private void onVipCardClick(View v) {
        // 超级省钱卡入口
        StatisticsHelper.trackClick("主界面", "福利中心", "超级省钱卡入口");

        AppRouter.startSuperCard(getPageSource());
    }

    public final void showBottomItems(List<WelfareCenterItem> list) {
        if (list == null || list.isEmpty()) {
            binding.bottomItemsView.setVisibility(View.GONE);
        } else {
            binding.bottomItemsView.setVisibility(View.VISIBLE);
            binding.bottomItemsView.setDatas(list);
        }
    }

    public final void showMainItems(List<WelfareCenterItem> list) {
        if (list == null || list.isEmpty()) {
            binding.mainItemsView.setVisibility(View.GONE);
        } else {
            binding.mainItemsView.setVisibility(View.VISIBLE);
            binding.mainItemsView.setDatas(list);
            // Of the three item lists, only this one is also told to refresh after its data is
            // set.
            binding.mainItemsView.refreshView();
        }
    }

    public final void showExtraItems(List<WelfareCenterItem> list) {
        if (list == null || list.isEmpty()) {
            binding.extraItemsView.setVisibility(View.GONE);
        } else {
            binding.extraItemsView.setVisibility(View.VISIBLE);
            binding.extraItemsView.setDatas(list);
        }
    }

    /** The 648 and VIP gift sections: child pages fed with their lists, hidden when a list is empty. */
    public final void showGiftSections(WelfareCenterData data) {
        // Both gift sections are placed in one transaction, which is committed once at the end.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        boolean has648 = data.getGift648List() != null && !data.getGift648List().isEmpty();
        boolean hasVip = data.getGiftVipList() != null && !data.getGiftVipList().isEmpty();
        // The containers are looked up by id, and each is shown only when its list has items.
        binding.getRoot().findViewById(R.id.layout_gift_648).setVisibility(has648 ? View.VISIBLE : View.GONE);
        binding.getRoot().findViewById(R.id.layout_gift_vip).setVisibility(hasVip ? View.VISIBLE : View.GONE);
        if (has648) {
            WelfareCenterGift648Fragment gift648 = new WelfareCenterGift648Fragment();
            // initPageArguments returns the child's argument Bundle, and the list is added under
            // the key that the child reads in parseArguments.
            gift648.initPageArguments("648礼包", getPageSource()).putParcelableArrayList("648List", data.getGift648List());
            // replace swaps out any child left from an earlier load, so repeated loads do not
            // stack pages. When a later list is empty, the old child stays in the now-hidden
            // container.
            transaction.replace(R.id.layout_gift_648, gift648);
        }
        if (hasVip) {
            WelfareCenterGiftVipFragment giftVip = new WelfareCenterGiftVipFragment();
            Bundle args = giftVip.initPageArguments("会员礼包", getPageSource());
            args.putParcelableArrayList("vipList", data.getGiftVipList());
            args.putString("lastVipGiftId", data.getLastVipGiftId());
            transaction.replace(R.id.layout_gift_vip, giftVip);
        }
        // The presenter's answer can come after the activity has saved its state, and this commit
        // does not throw then, at the cost of possibly losing the change on a restore.
        transaction.commitAllowingStateLoss();
    }

    public static WelfareCenterNewFragment newInstance() {
        return new WelfareCenterNewFragment();
    }

    public void scrollToTop() {
        // Jumps straight to the top without animation, and does not update the stored scrollY
        // until the listener reports it.
        binding.scrollView.scrollTo(0, 0);
    }
}
