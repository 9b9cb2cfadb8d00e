/*
 * Hands ClickViewBinding the inflated view, the “mine” fragment and the ids of its ten tappable
 * views: the login button, the edit and head icons, settings, and six layout entries.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

/**
 * 审核模式“我的”页 ViewBinding 实现类：各入口交给 onClick
 */
public class MockMineFragment_ViewBinding extends ClickViewBinding {

    public MockMineFragment_ViewBinding(MockMineFragment target, View source) {
        super(source, target, R.id.alpha_button_login, R.id.iv_edit, R.id.iv_head, R.id.iv_setting, R.id.layout_gift,
                R.id.layout_jinbi, R.id.layout_user_feedback, R.id.layout_user_privacy, R.id.layout_user_protocol,
                R.id.layout_voucher);
    }
}
