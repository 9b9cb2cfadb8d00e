package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * 活动攻略页 ViewBinding 实现类
 */
public class ActivityAndStrategyActivity_ViewBinding implements Unbinder {
    public ActivityAndStrategyActivity target;

    @UiThread
    public ActivityAndStrategyActivity_ViewBinding(ActivityAndStrategyActivity target, View source) {
        this.target = target;
        target.mLayoutGift = Utils.findRequiredViewAsType(source, R.id.layout_gift, "field 'mLayoutGift'", View.class);
        target.mIvTitleGift = Utils.findRequiredViewAsType(source, R.id.iv_title_gift, "field 'mIvTitleGift'", ImageView.class);
        target.mViewTitleGiftRedDot = Utils.findRequiredViewAsType(source, R.id.view_title_gift_red_dot, "field 'mViewTitleGiftRedDot'", View.class);
        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        Utils.findRequiredView(source, R.id.iv_title_gift, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityAndStrategyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLayoutGift = null;
        target.mIvTitleGift = null;
        target.mViewTitleGiftRedDot = null;
        target.mSimpleViewPagerIndicator = null;
        target.mViewPager = null;
    }
}
