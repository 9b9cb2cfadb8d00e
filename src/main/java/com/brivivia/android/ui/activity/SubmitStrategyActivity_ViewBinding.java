/*
 * Binds the strategy writing screen. Only the title-bar submit button gets a click handler,
 * onViewClicked, and four views are stored in the activity's fields for its own use.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

/**
 * 写攻略页 ViewBinding 实现类
 */
public class SubmitStrategyActivity_ViewBinding extends ClickViewBinding {

    public SubmitStrategyActivity_ViewBinding(SubmitStrategyActivity target, View source) {
        // Clicks are wired first; the lookups below then store the same submit button in
        // mTvTitleTextSubmit.
        super(source, target::onViewClicked, R.id.tv_title_text_submit);
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field text names the culprit in that error.
        target.mTvTitleTextSubmit = Utils.findRequiredViewAsType(source, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    }
}
