/*
 * Binds the strategy list fragment's back button into its mIvBack field.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * 攻略列表页 ViewBinding 实现类
 */
public class MockStrategyListFragment_ViewBinding extends ClickViewBinding {

    public MockStrategyListFragment_ViewBinding(MockStrategyListFragment target, View source) {
        super(source, null);
        // Fails with an error naming mIvBack if the layout has no iv_back view, or if that view is
        // not an AlphaImageView.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AlphaImageView.class);
    }
}
