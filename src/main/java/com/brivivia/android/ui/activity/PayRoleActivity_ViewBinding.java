/*
 * Binds the role-purchase page's views to the activity: the buy and QR-pay buttons, the content
 * frame, two tip texts, the list and the WeChat and Alipay option rows. Null goes to
 * ClickViewBinding, so no clicks are wired here. Every lookup is required, so a layout missing any
 * of these ids fails when the binding is created.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

/**
 * 交易市场购买角色页 ViewBinding 实现类（点击在页面代码里设置）
 */
public class PayRoleActivity_ViewBinding extends ClickViewBinding {

    public PayRoleActivity_ViewBinding(PayRoleActivity target, View source) {
        super(source, null);
        // The buy button is typed only as TextView, so any TextView subclass under btn_buy passes
        // the cast.
        target.mBtgoBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'mBtgoBtnPay'", TextView.class);
        // Unlike btn_buy, the QR button must be an AlphaButton or a subclass.
        target.mBtnPayWithQR = Utils.findRequiredViewAsType(source, R.id.tv_pay_with_qr, "field 'mBtnPayWithQR'", AlphaButton.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", FrameLayout.class);
        target.mBtgoTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mBtgoTvTips'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The two payment option rows are stored as LinearLayouts, so the layout must use that
        // class or a subclass for both.
        target.mBtgoLayoutWechat = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'mBtgoLayoutWechat'", LinearLayout.class);
        target.mBtgoLayoutAlipay = Utils.findRequiredViewAsType(source, R.id.layout_alipay, "field 'mBtgoLayoutAlipay'", LinearLayout.class);
        target.mTvTransTips = Utils.findRequiredViewAsType(source, R.id.tv_trans_tips, "field 'mTvTransTips'", TextView.class);
    }
}
