package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * 新游首发页 ViewBinding 实现类
 */
public class NewGameFirstFragment_ViewBinding implements Unbinder {
    public NewGameFirstFragment target;

    @UiThread
    public NewGameFirstFragment_ViewBinding(NewGameFirstFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or has another type.
        target.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'mLayoutTitleBar'", RelativeLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AlphaImageView.class);
        target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGameFirstFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLayoutTitleBar = null;
        target.mIvBack = null;
        target.mTvTitlebarName = null;
    }
}
