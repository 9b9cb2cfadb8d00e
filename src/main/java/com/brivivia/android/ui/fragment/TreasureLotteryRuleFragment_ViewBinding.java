package com.brivivia.android.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import butterknife.internal.Utils;

/**
 * 夺宝规则 ViewBinding 实现类
 */
public class TreasureLotteryRuleFragment_ViewBinding implements Unbinder {
    public TreasureLotteryRuleFragment target;

    @UiThread
    public TreasureLotteryRuleFragment_ViewBinding(TreasureLotteryRuleFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TreasureLotteryRuleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mWebView = null;
        target.mImageView = null;
    }
}
