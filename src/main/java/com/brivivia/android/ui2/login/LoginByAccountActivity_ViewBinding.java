/*
 * Hands ClickViewBinding the source view, a method reference to the target's onClick and nine view
 * ids; a new clickable view on the page needs its id added here.
 */
package com.brivivia.android.ui2.login;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

/**
 * 账号登录页 ViewBinding 实现类：九个可点击的视图都交给 onClick
 */
public class LoginByAccountActivity_ViewBinding extends ClickViewBinding {

    public LoginByAccountActivity_ViewBinding(LoginByAccountActivity target, View source) {
        super(source, target::onClick, R.id.layout_more_account, R.id.btn_login, R.id.layout_reg_account,
                R.id.layout_find_pwd, R.id.layout_toggle_pwd, R.id.layout_clear_account, R.id.layout_clear_pwd,
                R.id.layout_quick_phone_login, R.id.tv_register_licence);
    }
}
