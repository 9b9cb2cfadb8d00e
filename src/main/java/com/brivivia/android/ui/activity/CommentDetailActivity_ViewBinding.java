/*
 * Fills CommentDetailActivity's praise button, comment input layout, comment text and praise
 * count, after giving ClickViewBinding the first three ids together with the activity's onClick.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * 评价详情 ViewBinding 实现类
 */
public class CommentDetailActivity_ViewBinding extends ClickViewBinding {

    public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
        super(source, target::onClick, R.id.btn_praise, R.id.ll_input_comment, R.id.tv_comment);
        // A missing or mistyped view throws IllegalStateException naming the quoted field.
        target.mBtnPraise = Utils.findRequiredViewAsType(source, R.id.btn_praise, "field 'mBtnPraise'", AlphaButton.class);
        target.mLayoutInputComment = Utils.findRequiredViewAsType(source, R.id.ll_input_comment, "field 'mLayoutInputComment'", LinearLayout.class);
        target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        // The one field whose id is not passed to ClickViewBinding.
        target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
    }
}
