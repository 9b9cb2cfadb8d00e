/*
 * Child page of the welfare center that shows a paged list of 648 gift apps. The list arrives
 * through the "648List" argument. onViewCreated runs parseArguments and then initView, because
 * initView decides from giftList whether to show the list and its page indicator. A tap on a gift
 * and a tap on the more link both open the same 648 gift page. The fragment registers with
 * EventBusHelper together with the list view, reports itself loaded on every visibility change,
 * and unregisters when its view is destroyed.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.databinding.AppFragmentWelfareCenterGift648Binding;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.LoadingDialog;

import app.main.AppRouter;

import helper.EventBusHelper;

import java.util.List;

/**
 * 福利中心 - 648礼包
 *
 */
public class WelfareCenterGift648Fragment extends BaseFragment {

    // 648礼包数据
    public List<AppInfo> giftList = null;

    /**
     * Built with a fixed message and no way for the user to cancel it, and dismissed in onDestroy
     * so it does not outlive the fragment.
     */
    public LoadingDialog loadingDialog;
    public AppFragmentWelfareCenterGift648Binding binding;

    @Override
    public View createContentView() {
        binding = AppFragmentWelfareCenterGift648Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void parseArguments() {
        if (getArguments() != null) {
            // Uses the key that WelfareCenterNewFragment.showGiftSections writes.
            giftList = getArguments().getParcelableArrayList("648List");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        // A null or empty list hides both the indicator and the list view, but the click listeners
        // are still attached.
        if (giftList != null && giftList.size() > 0) {
            binding.pageIndicator.setVisibility(View.VISIBLE);
            binding.giftListView.setVisibility(View.VISIBLE);
            binding.giftListView.setDatas(giftList);
            // The indicator is tied to the list view after the data is set, so it can page over
            // the loaded items.
            binding.pageIndicator.setPageGameRecycleView(binding.giftListView);
        } else {
            binding.pageIndicator.setVisibility(View.GONE);
            binding.giftListView.setVisibility(View.GONE);
        }

        binding.giftListView.setOnGiftClickListener(this::onGiftClick);
        binding.tvMore.setOnClickListener(this::onMoreClick);

        // Pairs with the unregister call in onDestroyView, so each view creation registers once.
        EventBusHelper.register(this, binding.giftListView);
    }

    private void onGiftClick(View v) {
        // 点击礼包
        AppRouter.toGift648Page(getPageSource());
    }

    private void onMoreClick(View v) {
        // 点击更多礼包
        AppRouter.toGift648Page(getPageSource());
    }

    @Override
    public void onVisibleChanged(boolean isViewCreated, boolean isVisibleToUser) {
        super.onVisibleChanged(isViewCreated, isVisibleToUser);
        // Runs on every visibility change, whether the page becomes shown or hidden.
        EventBusHelper.notifyLoaded(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArguments();
        initView();
    }

    @Override
    public void onDestroy() {
        // The dialog is null when the view was never created, so it is checked before dismissing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
    }
}
