/*
 * Looks up the message center's tab indicator and view pager in the inflated layout and assigns
 * them to the activity's fields; null is passed to ClickViewBinding, so no click handler is set
 * here.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * 消息中心 ViewBinding 实现类
 */
public class MsgActivity_ViewBinding extends ClickViewBinding {

    public MsgActivity_ViewBinding(MsgActivity target, View source) {
        super(source, null);
        // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not of
        // the given type, naming the field in its message.
        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }
}
