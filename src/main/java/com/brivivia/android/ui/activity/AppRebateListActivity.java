package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.brivivia.android.ui.fragment.HomeRebateFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.main.AppRouter;

import tracker.ActionTracker;

import base.BasePresenter;

/**
 * Hosts HomeRebateFragment in layout_container, with rebate-intro and customer-service actions in
 * the title bar.
 */
public class AppRebateListActivity extends BaseTitleActivity {
    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_rebate_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // commitAllowingStateLoss does not throw if the state has already been saved.
        getSupportFragmentManager().beginTransaction().add(ResourceIds.ViewIds.layout_container,
                HomeRebateFragment.newInstance()).commitAllowingStateLoss();

        setTitleText("申请返利");

        addTitleAction(ResourceIds.ViewIds.iv_title_intro, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppRouter.openRebateIntro();
            }
        });

        addTitleAction(ResourceIds.ViewIds.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is tracked before customer service is opened.
                ActionTracker.track("ACTION_CLICK_HOME_SERVICE_CENTER");
                AppRouter.openCustomerService(getActivityContext());
            }
        });
    }
}
