/*
 * Binds the Q&A list page: target's onClick goes to ClickViewBinding with the about-Q&A text and
 * question layout ids, and the about-Q&A view is stored in the activity.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

/**
 * 玩家问答区 ViewBinding 实现类
 */
public class QAListActivity_ViewBinding extends ClickViewBinding {

    public QAListActivity_ViewBinding(QAListActivity target, View source) {
        super(source, target::onClick, R.id.tv_about_qa, R.id.layout_question);
        target.mTvAboutQa = Utils.findRequiredViewAsType(source, R.id.tv_about_qa, "field 'mTvAboutQa'", TextView.class);
    }
}
