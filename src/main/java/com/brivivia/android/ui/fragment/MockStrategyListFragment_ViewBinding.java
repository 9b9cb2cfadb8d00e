package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * 攻略列表页 ViewBinding 实现类
 */
public class MockStrategyListFragment_ViewBinding implements Unbinder {
    public MockStrategyListFragment target;

    @UiThread
    public MockStrategyListFragment_ViewBinding(MockStrategyListFragment target, View source) {
        this.target = target;
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AlphaImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MockStrategyListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvBack = null;
    }
}
