package com.brivivia.android.ui.activity;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import butterknife.internal.Utils;

/**
 * 积分明细 ViewBinding 实现类
 */
public class IntegralDetailActivity_ViewBinding implements Unbinder {
    public IntegralDetailActivity target;

    @UiThread
    public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
        this.target = target;

        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSimpleViewPagerIndicator = null;
        target.mViewPager = null;
    }
}
