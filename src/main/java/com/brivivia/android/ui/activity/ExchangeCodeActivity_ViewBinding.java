/*
 * Binds no fields; it only passes the submit button id and ExchangeCodeActivity's onViewClicked to
 * ClickViewBinding.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

/**
 * 兑换码页 ViewBinding 实现类
 */
public class ExchangeCodeActivity_ViewBinding extends ClickViewBinding {

    public ExchangeCodeActivity_ViewBinding(ExchangeCodeActivity target, View source) {
        super(source, target::onViewClicked, R.id.btn_submit);
    }
}
