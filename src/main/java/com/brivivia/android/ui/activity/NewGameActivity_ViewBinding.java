/*
 * Binds the new-game page's tab indicator and view pager to the activity's fields, passing null to
 * ClickViewBinding so no click handler is set.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import com.brivivia.android.ui.widget.GameHubViewPagerIndicator;

/**
 * 新游页 ViewBinding 实现类
 */
public class NewGameActivity_ViewBinding extends ClickViewBinding {

    public NewGameActivity_ViewBinding(NewGameActivity target, View source) {
        super(source, null);
        // The field keeps the name mSimpleViewPagerIndicator, but the view is cast to
        // GameHubViewPagerIndicator, so the layout's view under this id must be that type or a
        // subclass.
        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'mSimpleViewPagerIndicator'", GameHubViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }
}
