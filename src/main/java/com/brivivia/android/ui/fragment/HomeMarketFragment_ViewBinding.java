/*
 * Finds the market page's title bar views and stores them on the fragment; it registers no click
 * ids.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import butterknife.internal.Utils;

/**
 * 交易市场页 ViewBinding 实现类（点击在页面代码里设置）
 */
public class HomeMarketFragment_ViewBinding extends ClickViewBinding {

    public HomeMarketFragment_ViewBinding(HomeMarketFragment target, View source) {
        super(source, null);
        // Butter Knife's required lookups throw when the id is absent from source, naming the
        // field in the message. The AsType variants also check the view's class.
        target.mBack = Utils.findRequiredView(source, R.id.btn_titlebar_back, "field 'mBack'");
        target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
        target.mIvTitleService = Utils.findRequiredViewAsType(source, R.id.iv_title_service, "field 'mIvTitleService'", AlphaImageView.class);
    }
}
