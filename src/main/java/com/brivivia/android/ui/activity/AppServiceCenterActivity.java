/*
 * Shows HomeServiceFragment in a frame with its back button enabled, reusing the fragment that the
 * FragmentManager restored if one is already there.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.HomeServiceFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import base.BasePresenter;

public class AppServiceCenterActivity extends BaseTitleActivity {
    @Override
    public int getLayoutId() {
        return R.layout.app_activity_service_center;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the manager has already re-added the earlier fragment, so it is looked
        // up first to avoid adding a duplicate.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.layout_frame);
        if (restored instanceof HomeServiceFragment) {
            ((HomeServiceFragment) restored).setShowBackButton(true);
            return;
        }
        // A new fragment titled 客服中心 that also receives this activity's page-from value.
        HomeServiceFragment fragment = HomeServiceFragment.newInstance("客服中心", getPageFrom());
        fragment.setShowBackButton(true);
        getSupportFragmentManager().beginTransaction().add(R.id.layout_frame, fragment)
                .commitAllowingStateLoss();
    }
}
