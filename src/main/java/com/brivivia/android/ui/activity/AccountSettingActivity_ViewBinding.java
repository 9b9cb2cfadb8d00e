/*
 * Wires AccountSettingActivity's views: it hands the bind-phone, password and cancellation ids
 * with the target's onClick to ClickViewBinding, then stores the phone TextView and the three
 * entry layouts into the activity's fields.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

import android.widget.TextView;

import butterknife.internal.Utils;

/**
 * 账号与安全 ViewBinding 实现类：手机号与三个入口
 */
public class AccountSettingActivity_ViewBinding extends ClickViewBinding {

    public AccountSettingActivity_ViewBinding(AccountSettingActivity target, View source) {
        super(source, target::onClick, R.id.app_layout_bindphone, R.id.app_layout_pwd, R.id.app_layout_cancellation);
        // Butter Knife throws IllegalStateException naming the quoted field when an id is missing
        // or the view has the wrong type.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mLayoutBindPhone = Utils.findRequiredView(source, R.id.app_layout_bindphone, "field 'mLayoutBindPhone'");
        target.mLayoutPwd = Utils.findRequiredView(source, R.id.app_layout_pwd, "field 'mLayoutPwd'");
        target.mLayoutCancellation = Utils.findRequiredView(source, R.id.app_layout_cancellation, "field 'mLayoutCancellation'");
    }
}
