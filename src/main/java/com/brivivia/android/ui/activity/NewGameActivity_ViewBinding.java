package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.GameHubViewPagerIndicator;

/**
 * 新游页 ViewBinding 实现类
 */
public class NewGameActivity_ViewBinding implements Unbinder {
    public NewGameActivity target;

    @UiThread
    public NewGameActivity_ViewBinding(NewGameActivity target, View source) {
        this.target = target;
        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'mSimpleViewPagerIndicator'", GameHubViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSimpleViewPagerIndicator = null;
        target.mViewPager = null;
    }
}
