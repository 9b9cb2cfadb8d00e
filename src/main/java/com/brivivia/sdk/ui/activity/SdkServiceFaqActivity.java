/*
 * Shows the FAQ list page: a ListLoader built with the value 806 and true, plus the optype
 * parameter from FaqQueryParams, fetches FaqInfo records and a FaqAdapter subclass renders them.
 * initView sets the title, hides back, colors the root and adds a title button that opens contact
 * service. FaqFooterBinder replaces the text of the end-of-list footer, and item taps do nothing.
 */
package com.brivivia.sdk.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.FaqInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.FaqAdapter;

import java.lang.ref.SoftReference;

import request.FaqQueryParams;

import list.BaseHeaderListAdapter;
import list.ListLoader;

import viewutil.ViewInflater;

import helper.Navigator;

public class SdkServiceFaqActivity extends BaseSideListActivity<ListLoader<FaqInfo>, FaqInfo> {

    @Override
    public int getLayoutId() {
        return ResourceIds.Layout.activity_service_faq;
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle(getString(ResourceIds.Strings.faq_title));
        setBackVisible(false);
        rootLayout.setBackgroundColor(getResources().getColor(ResourceIds.Color.faq_background));

        // The right title button opens the contact service page through Navigator.
        addTitleAction(ResourceIds.Id.btn_title_right, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openContactService();
            }
        });
    }

    @Override
    public ListLoader<FaqInfo> createPresenter() {
        ListLoader<FaqInfo> listLoader = new ListLoader<FaqInfo>(this, FaqInfo.class, 806, true);
        listLoader.addParam("optype", FaqQueryParams.optype);
        return listLoader;
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<FaqInfo, ?> createAdapter() {
        BaseRecyclerAdapter adapter = new FaqAdapter() {
            @Override
            public int getItemLayoutId() {
                // When useDefaultFaqLayout holds, rows keep FaqAdapter's own item layout;
                // otherwise they use item_faq_simple.
                if (ActivityUtils.useDefaultFaqLayout()) {
                    return super.getItemLayoutId();
                }
                return ResourceIds.Layout.item_faq_simple;
            }
        };
        return adapter;
    }

    @Override
    public void onItemClick(int position, FaqInfo faqInfo) {

    }



    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new FaqFooterBinder(this);
    }



    /**
     * Builds the end-of-list view, holding the activity only through a SoftReference and taking
     * its recyclerView and listCallback once, in the constructor.
     */
    public static class FaqFooterBinder extends BaseHeaderListAdapter<FaqInfo> {

        public final SoftReference<SdkServiceFaqActivity> activityRef;


        public FaqFooterBinder(SdkServiceFaqActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createNoMoreDataView() {
            SdkServiceFaqActivity activity = activityRef.get();
            // With the activity cleared, the base no-more-data view is used.
            if (activity == null) {
                return super.createNoMoreDataView();
            }

            View view = ViewInflater.inflate(activity.recyclerView, ResourceIds.Layout.footer_no_more);
            // The text is replaced only when the inflated root is a LinearLayout whose first child
            // is a TextView; any other shape discards the inflated view and falls back to the base
            // one.
            if(view instanceof LinearLayout){
                ViewGroup ll = (LinearLayout) view;
                if(ll.getChildCount() > 0 && ll.getChildAt(0) instanceof TextView){
                    TextView tv = (TextView) ll.getChildAt(0);
                    tv.setText("-到底了-");
                    return view;
                }
            }
            return super.createNoMoreDataView();
        }

    }

}
