package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

/**
 * 问题详情 ViewBinding 实现类
 */
public class QaDetailActivity_ViewBinding implements Unbinder {
    public QaDetailActivity target;

    @UiThread
    public QaDetailActivity_ViewBinding(QaDetailActivity target, View source) {
        this.target = target;
        source.findViewById(R.id.layout_answer).setOnClickListener(target::onClick);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
