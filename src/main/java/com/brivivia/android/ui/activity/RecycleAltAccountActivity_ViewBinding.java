/*
 * Looks up the alt-account recycling page's tab indicator, view pager and rule question text and
 * stores them in the activity's fields. Null goes to ClickViewBinding, so none of these get a
 * click handler here.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import butterknife.internal.Utils;

/**
 * 小号回收页 ViewBinding 实现类（规则按钮的点击在页面代码里设置）
 */
public class RecycleAltAccountActivity_ViewBinding extends ClickViewBinding {

    public RecycleAltAccountActivity_ViewBinding(RecycleAltAccountActivity target, View source) {
        super(source, null);
        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // Only found and stored here, so the question text needs its listener set after this
        // binding runs.
        target.mTvTitleQuestion = Utils.findRequiredViewAsType(source, R.id.tv_title_question, "field 'mTvTitleQuestion'", TextView.class);
    }
}
