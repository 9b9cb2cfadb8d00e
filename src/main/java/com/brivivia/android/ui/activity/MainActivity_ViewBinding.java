/*
 * Sends clicks on the confirm button and the countdown text to MainActivity.onViewClicked; it
 * binds no fields.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

/**
 * 首页 ViewBinding 实现类
 */
public class MainActivity_ViewBinding extends ClickViewBinding {

    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(source, target::onViewClicked, R.id.tv_confirm_button, R.id.tv_count_down);
    }
}
