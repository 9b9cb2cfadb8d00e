/*
 * Lists the user's coupons in one state, chosen by an index that is stored in the arguments and
 * handed to CouponPresenter. Rows in the unused state get a use button that asks the presenter to
 * use the coupon. Other states label the row with the state name, and tapping it does nothing.
 * Loading waits until the tab is shown, and a used or shared coupon triggers a presenter refresh.
 */
package com.brivivia.android.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.LayoutRowAdapter;
import com.brivivia.android.ui2.welfare.adapter.GiftRows;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.CouponInfo;

import app.mine.CouponPresenter;
import list.BaseHeaderListAdapter;
import util.ToastUtils;

/**
 * 我的代金券的一个状态页：未使用（可使用）、已使用、已过期
 */
public class AppCouponFragment extends BaseListFragment<CouponPresenter, CouponInfo> implements CouponPresenter.CouponView {
    /**
     * Indexed by state; it supplies both the tab title and the label shown on used and expired
     * rows. An index outside 0 to 2 throws in newInstance.
     */
    private static final String[] STATES = {"未使用", "已使用", "已过期"};

    /** index is the state (0 unused, 1 used, 2 expired); source and from name where the page was opened. */
    public static AppCouponFragment newInstance(int index, String source, String from) {
        AppCouponFragment fragment = new AppCouponFragment();
        // The page path is source alone when from is empty; otherwise it is from, a 》 separator,
        // then source. For example, from "我的" and source "代金券" give "我的》代金券".
        fragment.initPageArguments(STATES[index], TextUtils.isEmpty(from) ? source : from + "》" + source)
                .putInt("state", index);
        return fragment;
    }

    @Override
    public CouponPresenter createPresenter() {
        // Relies on the arguments that newInstance set. The stored state decides which coupons the
        // presenter loads.
        return new CouponPresenter(this, getArguments().getInt("state"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_list_activity;
    }

    @Override
    public BaseRecyclerAdapter<CouponInfo, ?> createAdapter() {
        return new LayoutRowAdapter<CouponInfo>(R.layout.app_item_welfare_gift_app) {
            @Override
            protected void bind(View row, CouponInfo coupon) {
                // presenter.type is the state passed in. For state 1 the button reads 已使用 and its
                // click does nothing.
                GiftRows.bindCoupon(row, coupon, presenter.type == 0 ? "使用" : STATES[presenter.type], v -> {
                    if (presenter.type == 0) {
                        presenter.useCoupon(coupon);
                    }
                });
            }
        };
    }

    /** Each state is loaded when its tab is shown, so a coupon used on one tab shows on the next. */
    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        BaseHeaderListAdapter<CouponInfo> viewAdapter = new BaseHeaderListAdapter<>(recyclerView, mListHelper);
        viewAdapter.setUserVisible(false);
        viewAdapter.setEmptyText("暂无代金券");
        return viewAdapter;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        mListHelper.loadData();
    }

    @Override
    public void onCouponShared(String id) {
        presenter.refresh();
    }

    @Override
    public void showLoading() {
        // While a use request is pending, the only feedback is this toast.
        ToastUtils.show("正在使用代金券...");
    }

    @Override
    public void showCouponUsed(CouponInfo couponInfo) {
        ToastUtils.show("已使用 " + couponInfo.getName());
        // Refreshing reloads this state's list after the coupon is used.
        presenter.refresh();
    }

    @Override
    public void showUseFailed() {
        ToastUtils.show("使用失败，请稍后重试");
    }
}
