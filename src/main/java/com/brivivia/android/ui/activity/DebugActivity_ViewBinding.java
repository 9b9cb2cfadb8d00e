/*
 * Binds no fields; it only gives ClickViewBinding the clear-user-info button id together with
 * DebugActivity's onClick.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

/**
 * Debug 页 ViewBinding 实现类：清除账号缓存按钮交给 onClick
 */
public class DebugActivity_ViewBinding extends ClickViewBinding {

    public DebugActivity_ViewBinding(DebugActivity target, View source) {
        super(source, target::onClick, R.id.btn_clear_user_info);
    }
}
