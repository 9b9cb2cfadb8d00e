/*
 * Binds the question detail page by handing target's onClick and the answer layout id to
 * ClickViewBinding; no fields are assigned.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

/**
 * 问题详情 ViewBinding 实现类
 */
public class QaDetailActivity_ViewBinding extends ClickViewBinding {

    public QaDetailActivity_ViewBinding(QaDetailActivity target, View source) {
        super(source, target::onClick, R.id.layout_answer);
    }
}
