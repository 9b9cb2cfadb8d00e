/*
 * Routes taps on the submit button and on the account, game and scheme rows of the transfer form
 * to onViewClicked; no fields are bound.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

/**
 * 填写转游信息页 ViewBinding 实现类：提交、转出小号、转出游戏和方案的点击交给 onViewClicked
 */
public class SubmitTransferGameActivity_ViewBinding extends ClickViewBinding {

    public SubmitTransferGameActivity_ViewBinding(SubmitTransferGameActivity target, View source) {
        super(source, target::onViewClicked, R.id.btn_submit, R.id.layout_exit_chl_account, R.id.layout_exit_game,
                R.id.layout_scheme);
    }
}
