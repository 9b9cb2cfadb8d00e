/*
 * Binds the lottery rule page's WebView and ImageView into mWebView and mImageView, with no click
 * handler.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import butterknife.internal.Utils;

/**
 * 夺宝规则 ViewBinding 实现类
 */
public class TreasureLotteryRuleFragment_ViewBinding extends ClickViewBinding {

    public TreasureLotteryRuleFragment_ViewBinding(TreasureLotteryRuleFragment target, View source) {
        super(source, null);
        // A missing web_view or image_view id, or a view of another type, makes the lookup fail
        // with the field name in the error.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    }
}
