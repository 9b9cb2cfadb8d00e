/*
 * Binds the new-game page's title bar, back button and title text into the fragment's fields; no
 * click handler or ids are passed to ClickViewBinding.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * 新游首发页 ViewBinding 实现类
 */
public class NewGameFirstFragment_ViewBinding extends ClickViewBinding {

    public NewGameFirstFragment_ViewBinding(NewGameFirstFragment target, View source) {
        super(source, null);
        // Each lookup fails with an error naming its field if the id is absent from the layout or
        // the view has another type.
        target.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'mLayoutTitleBar'", RelativeLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AlphaImageView.class);
        target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
    }
}
