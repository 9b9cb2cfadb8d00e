/*
 * Binds the transfer game list by passing ClickViewBinding the fragment's onClick method and the
 * one id it covers, layout_search.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

/**
 * 转游游戏列表 ViewBinding 实现类：搜索入口的点击交给 onClick
 */
public class TransferGameFragment_ViewBinding extends ClickViewBinding {

    public TransferGameFragment_ViewBinding(TransferGameFragment target, View source) {
        super(source, target::onClick, R.id.layout_search);
    }
}
