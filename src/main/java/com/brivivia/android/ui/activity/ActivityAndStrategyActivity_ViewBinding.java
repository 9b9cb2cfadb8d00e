/*
 * Connects ActivityAndStrategyActivity to its layout by giving ClickViewBinding the gift title
 * icon id with onViewClick, then filling five activity fields: gift layout, gift icon, its red-dot
 * view, the pager indicator and the ViewPager.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * 活动攻略页 ViewBinding 实现类
 */
public class ActivityAndStrategyActivity_ViewBinding extends ClickViewBinding {

    public ActivityAndStrategyActivity_ViewBinding(ActivityAndStrategyActivity target, View source) {
        super(source, target::onViewClick, R.id.iv_title_gift);
        // Each lookup throws IllegalStateException naming the field if the id is absent or the
        // view cannot be cast to the given class; View.class accepts any view.
        target.mLayoutGift = Utils.findRequiredViewAsType(source, R.id.layout_gift, "field 'mLayoutGift'", View.class);
        target.mIvTitleGift = Utils.findRequiredViewAsType(source, R.id.iv_title_gift, "field 'mIvTitleGift'", ImageView.class);
        target.mViewTitleGiftRedDot = Utils.findRequiredViewAsType(source, R.id.view_title_gift_red_dot, "field 'mViewTitleGiftRedDot'", View.class);
        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }
}
