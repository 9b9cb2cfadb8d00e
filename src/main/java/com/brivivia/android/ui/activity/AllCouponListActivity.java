/*
 * Shows a paged list of apps that offer coupons, with a coupon strip in a list header built by
 * CouponHeaderAdapter. Each refresh or load-more result carries an extra JSON string that is
 * parsed into that header strip. Tapping an item opens the app's detail page. When a coupon is
 * received, the matching coupon entries are marked as received, with status 1. The title button
 * opens the user's own coupons, and leaving the page reports how long it was open.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import app.main.AppRouter;
import presenter.AllCouponListPresenter;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AppCouponListInfo;
import com.brivivia.android.ui.adapter.AllCouponListAdapter;
import com.brivivia.android.ui.widget.container.CouponListVView;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import stats.EventTracker;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

import list.BaseHeaderListAdapter;

import paging.PageResult;

/**
 * Des: 领券专区
 */
public class AllCouponListActivity extends BaseListActivity<AllCouponListPresenter, AppCouponListInfo>
        implements AllCouponListPresenter.Callback {

   /**
    * Both fields are set by CouponHeaderAdapter.createHeaderView and stay null until the header is
    * built.
    */
   public View headerView;
   public CouponListVView couponListView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("领券专区");
        setTitleTextButton(R.id.tv_title_text, "我的代金券", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMyCoupons(v);
            }
        });
        setRefreshEnabled(false);
    }
    @Override
    public AllCouponListPresenter createPresenter() {
        return new AllCouponListPresenter(this);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppCouponListInfo, ?> createAdapter() {
        return new AllCouponListAdapter(getPageSource());
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        // Supplies the adapter that adds the coupon header above the list rows.
        return new CouponHeaderAdapter(this);
    }

    @Override
    public void onRefreshSuccess(PageResult<AppCouponListInfo> appCouponList, boolean hasMore) {
        super.onRefreshSuccess(appCouponList, hasMore);
        // Each page's extra replaces the header's coupon list. An empty extra leaves the previous
        // list in place.
        showCoupons(appCouponList.getExtra());
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppCouponListInfo> appCouponList, boolean hasMore) {
        super.onLoadMoreSuccess(appCouponList, hasMore);
        showCoupons(appCouponList.getExtra());
    }

    @Override
    public void onCouponReceived(String appId, int couponId) {
        // Every coupon with the matching id under the item found by appId gets status 1, with a
        // refresh for each match. An unknown appId or an empty list changes nothing.
        if(adapter != null && !TextUtils.isEmpty(appId)){
            // The list adapter looks up the row whose app id matches.
            AppCouponListInfo couponInfo = ((AllCouponListAdapter) adapter).findItem(appId);

            if(couponInfo == null) return;

            List<CouponInfo> list =  couponInfo.getCouponList();

            if(list != null && list.size() > 0) {
                for (CouponInfo item : list) {
                    // The int id is compared as text, e.g. 42 matches a coupon whose id is "42".
                    if (String.valueOf(couponId).equals(item.getCouponId())){
                        item.setReceiveStatus(1);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    @Override
    public void onPageExit() {
        super.onPageExit();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("entranceID", "78");
        map.put("entranceName", "每日送券");
        map.put("duration", String.valueOf(pageDuration));
        EventTracker.track("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", map);
    }

    @Override
    public void onItemClick(int i, AppCouponListInfo data) {

        // A null row or a row without app info is ignored.
        if (data != null) {
            AppInfo appInfo = data.getAppInfo();
            if (appInfo != null) {
                // 去App/游戏详情页面
                AppRouter.openAppDetail(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
            }
        }
    }

    /**
     * Null or empty input returns early. Any exception during parsing or filling is printed and
     * swallowed, including one raised because the header has not been created yet.
     */
    public final void showCoupons(String couponsJsonArray) {
        if (TextUtils.isEmpty(couponsJsonArray)) {
            return;
        }
        try {
            List<CouponInfo> list = CouponInfo.parseList(couponsJsonArray);
            couponListView.setDatas(list);
            couponListView.setVisibility(View.VISIBLE);
            couponListView.setPageSource(getPageSource());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openMyCoupons(View view){
        AppRouter.openMyCoupons(getPageSource());
    }

    /**
     * Static nested class holding the activity through a SoftReference, so the adapter keeps no
     * strong link to it. If the activity has been collected, the base header is used instead.
     */
    public static class CouponHeaderAdapter extends BaseHeaderListAdapter<AppCouponListInfo> {

        public final SoftReference<AllCouponListActivity> activityRef;

        public CouponHeaderAdapter(AllCouponListActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            AllCouponListActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }

            // Inflated with a null parent, so the root view's layout_ attributes from the XML are
            // not applied.
            activity.headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_all_coupon_header, null);
            // Written back into the activity so showCoupons can fill the strip later.
            activity.couponListView = (CouponListVView) activity.headerView.findViewById(R.id.collection_common_list);

            return activity.headerView;
        }
    }
}
