/*
 * Finds the treasure-record page's tab indicator and view pager in the layout and assigns them to
 * the activity's fields; with null given to ClickViewBinding no click handler is set.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import butterknife.internal.Utils;

/**
 * 我的夺宝 ViewBinding 实现类
 */
public class MyTreasureRecordActivity_ViewBinding extends ClickViewBinding {

    public MyTreasureRecordActivity_ViewBinding(MyTreasureRecordActivity target, View source) {
        super(source, null);
        // Both ids are required, so a layout lacking either fails as soon as the binding is
        // created.
        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }
}
