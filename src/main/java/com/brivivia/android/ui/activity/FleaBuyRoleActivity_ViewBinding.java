/*
 * Fills nine FleaBuyRoleActivity fields with Butter Knife lookups: the two pay buttons, content
 * frame, tips and need-pay texts, the content RecyclerView, the WeChat and Alipay choice layouts
 * and the role transfer text. ClickViewBinding gets no ids and a null listener.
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
 * 购买角色页 ViewBinding 实现类（点击在页面代码里设置）
 */
public class FleaBuyRoleActivity_ViewBinding extends ClickViewBinding {

    public FleaBuyRoleActivity_ViewBinding(FleaBuyRoleActivity target, View source) {
        super(source, null);
        // btn_pay is read as a TextView while btn_pay_with_qr must be an AlphaButton; a view of
        // another type makes the lookup throw IllegalStateException naming the field.
        target.mBtgoBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtgoBtnPay'", TextView.class);
        target.mBtnPayWithQR = Utils.findRequiredViewAsType(source, R.id.btn_pay_with_qr, "field 'mBtnPayWithQR'", AlphaButton.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", FrameLayout.class);
        target.mBtgoTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mBtgoTvTips'", TextView.class);
        target.mTvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'mTvNeedPay'", TextView.class);
        // The field is mRecyclerView but the id is rv_content, so renaming either side must keep
        // this pairing.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
        target.mBtgoLayoutWechat = Utils.findRequiredViewAsType(source, R.id.layout_wechat_pay, "field 'mBtgoLayoutWechat'", LinearLayout.class);
        target.mBtgoLayoutAlipay = Utils.findRequiredViewAsType(source, R.id.layout_alipay_pay, "field 'mBtgoLayoutAlipay'", LinearLayout.class);
        target.mTvTransTips = Utils.findRequiredViewAsType(source, R.id.tv_role_trans, "field 'mTvTransTips'", TextView.class);
    }
}
