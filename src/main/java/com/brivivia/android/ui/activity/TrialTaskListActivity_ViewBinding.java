package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import butterknife.internal.Utils;

/**
 * 试玩任务 ViewBinding 实现类
 */
public class TrialTaskListActivity_ViewBinding implements Unbinder {
    public TrialTaskListActivity target;

    @UiThread
    public TrialTaskListActivity_ViewBinding(TrialTaskListActivity target, View source) {
        this.target = target;

        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
        target.mViewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'mViewStatus'", View.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrialTaskListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLayoutTitle = null;
        target.mViewContent = null;
        target.mViewStatus = null;
    }
}
