package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * 玩家问答区 ViewBinding 实现类
 */
public class QAListActivity_ViewBinding implements Unbinder {
    public QAListActivity target;

    @UiThread
    public QAListActivity_ViewBinding(QAListActivity target, View source) {
        this.target = target;
        target.mTvAboutQa = Utils.findRequiredViewAsType(source, R.id.tv_about_qa, "field 'mTvAboutQa'", TextView.class);
        target.mTvAboutQa.setOnClickListener(target::onClick);
        source.findViewById(R.id.layout_question).setOnClickListener(target::onClick);
    }

    @Override
    @CallSuper
    public void unbind() {
        QAListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvAboutQa = null;
    }
}
