/*
 * Extends SdkServiceFaqActivity by adding a customer-service title icon after the base initView
 * has built the page; the icon opens customer service with this page's source.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.activity.SdkServiceFaqActivity;

import app.main.AppRouter;

public class AppServiceqFaqActivity extends SdkServiceFaqActivity {
    @Override
    public void initView() {
        super.initView();
        addTitleAction(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.openCustomerService(getPageSource());
            }
        });
    }
}
