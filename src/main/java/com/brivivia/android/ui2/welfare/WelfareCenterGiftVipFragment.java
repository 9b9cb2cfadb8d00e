/*
 * Child page of the welfare center that shows the VIP gift apps in a vertical list. It receives
 * the list and the latest gift id through its arguments. onViewCreated runs parseArguments before
 * initView, and the adapter, the texts and the click listeners are set only when a list was
 * passed. Both clicks open the VIP gift page, and each first stores lastVipGiftId in
 * AppPreferences. The gift click stores the id only when it is non-empty, while "view all" always
 * stores it. Event bus registration and unregistration follow the view lifecycle, the same as in
 * the 648 page.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.databinding.AppFragmentWelfareCenterGiftVipBinding;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterGiftVipAdapter;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.ui.widget.LoadingDialog;

import app.main.AppPreferences;
import app.main.AppRouter;

import helper.EventBusHelper;

import java.util.List;

/**
 * 福利中心 - 会员礼包
 *
 */
public class WelfareCenterGiftVipFragment extends BaseFragment {

    // 会员礼包数据
    public List<GiftVipAppEntity> vipList = null;
    // 最近一个会员礼包ID
    public String lastVipGiftId = "";

    public LoadingDialog loadingDialog;
    public AppFragmentWelfareCenterGiftVipBinding binding;
    public WelfareCenterGiftVipAdapter adapter;

    @Override
    public View createContentView() {
        binding = AppFragmentWelfareCenterGiftVipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void parseArguments() {
        if (getArguments() != null) {
            vipList = getArguments().getParcelableArrayList("vipList");
            // A missing key gives "", which the gift click treats as having no id to store.
            lastVipGiftId = getArguments().getString("lastVipGiftId", "");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        // The list sits inside a scrolling parent, so nested scrolling is turned off and the outer
        // view does the scrolling.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Only null is checked: an empty list still gets an adapter and listeners, while a null
        // list leaves the recycler view without an adapter.
        if (vipList != null) {
            // The adapter gets this page's name and id, which it can use for its own click
            // reporting.
            adapter = new WelfareCenterGiftVipAdapter(getPageName(), getPageId());
            adapter.addData(vipList);
            binding.recyclerView.setAdapter(adapter);
            binding.tvDesc.setText("每周免费提供限量福利！");
            binding.tvViewAll.setText("查看完整礼包列表");
            binding.tvViewAll.setOnClickListener(this::onViewAllClick);
            adapter.setOnGiftClickListener(this::onGiftClick);
        }

        // Pairs with the unregister call in onDestroyView.
        EventBusHelper.register(this, binding.recyclerView);
    }

    private void onGiftClick(View v) {
        // 点击礼包
        if (!TextUtils.isEmpty(lastVipGiftId)) {
            AppPreferences.getInstance().setMainTabWelfareCenterGiftVipId(lastVipGiftId);
        }
        AppRouter.toVipGiftPage(getPageSource());
    }

    /**
     * Unlike onGiftClick, this stores the id without checking it, so an empty id replaces the
     * stored value.
     */
    private void onViewAllClick(View v) {
        // 点击查看全部
        AppPreferences.getInstance().setMainTabWelfareCenterGiftVipId(lastVipGiftId);
        AppRouter.toVipGiftPage(getPageSource());
    }

    @Override
    public void onVisibleChanged(boolean isViewCreated, boolean isVisibleToUser) {
        super.onVisibleChanged(isViewCreated, isVisibleToUser);
        EventBusHelper.notifyLoaded(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initView reads vipList, which parseArguments has just filled.
        parseArguments();
        initView();
    }

    @Override
    public void onDestroy() {
        // The dialog is null when the view was never created.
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
