/*
 * Binds a reward row's four views into the holder's fields. Each lookup finds the view by id in
 * source and casts it to the field's type. A missing id, or a view of another class, makes the
 * Butter Knife lookup throw, with the quoted field name in the message.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * 回归任务奖励行 ViewBinding 实现类
 */
public class UserReturnTaskRewardsListAdapter$ChildViewHolder_ViewBinding extends ClickViewBinding {

    public UserReturnTaskRewardsListAdapter$ChildViewHolder_ViewBinding(UserReturnTaskRewardsListAdapter.ChildViewHolder target, View source) {
        super(source, null);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Typed as AlphaButton, so the tv_operate view in the row layout must be an AlphaButton or
        // a subclass of it.
        target.mTvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'mTvOperate'", AlphaButton.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    }
}
