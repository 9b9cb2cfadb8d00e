/*
 * Stores the title, content and status views of the trial task list screen in the activity's
 * fields and sets up no clicks.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import butterknife.internal.Utils;

/**
 * 试玩任务 ViewBinding 实现类
 */
public class TrialTaskListActivity_ViewBinding extends ClickViewBinding {

    public TrialTaskListActivity_ViewBinding(TrialTaskListActivity target, View source) {
        // No click handler and no ids are passed, so only the three lookups below bind anything.
        super(source, null);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
        target.mViewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'mViewStatus'", View.class);
    }
}
