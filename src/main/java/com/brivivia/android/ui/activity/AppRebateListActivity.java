/*
 * Hosts HomeRebateFragment in a container under a title with two actions: one opens the rebate
 * intro, and the other records a tracking event and then opens customer service with this page's
 * source.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.brivivia.android.ui.fragment.HomeRebateFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.android.R;

import app.main.AppRouter;

import tracker.ActionTracker;

import base.BasePresenter;

public class AppRebateListActivity extends BaseTitleActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_rebate_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the FragmentManager restores the fragment it
        // already holds, so adding another would stack a second copy.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss does not throw if the state has already been saved, though
            // the add can then be lost.
            getSupportFragmentManager().beginTransaction().add(R.id.layout_container,
                    HomeRebateFragment.newInstance()).commitAllowingStateLoss();
        }

        setPageTitle("申请返利");

        addTitleAction(R.id.iv_title_intro, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppRouter.openRebateIntro();
            }
        });

        addTitleAction(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is tracked before routing, so the event is recorded on every tap of
                // the service icon.
                ActionTracker.track("ACTION_CLICK_HOME_SERVICE_CENTER");
                AppRouter.openCustomerService(getPageSource());
            }
        });
    }
}
