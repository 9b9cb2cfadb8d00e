/*
 * Passes the fragment's onClick and the ids of thirteen views to ClickViewBinding, and binds no
 * fields.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

/**
 * "我的"页 ViewBinding 实现类
 */
public class HomeMineNewFragment_ViewBinding extends ClickViewBinding {

    public HomeMineNewFragment_ViewBinding(HomeMineNewFragment target, View source) {
        // One handler covers all these ids, so onClick must tell them apart itself.
        super(source, target::onClick, R.id.iv_setting, R.id.tv_edit, R.id.tv_nickname, R.id.iv_msg, R.id.iv_head,
                R.id.alpha_button_login, R.id.tv_account, R.id.iv_copy_user_id, R.id.ll_charge, R.id.ll_welfare_coin,
                R.id.ll_ticket, R.id.ll_integral, R.id.layout_my_medal_wall);
    }
}
