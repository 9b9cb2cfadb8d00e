package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * 评价详情 ViewBinding 实现类
 */
public class CommentDetailActivity_ViewBinding implements Unbinder {
    /** The ids of CommentDetailActivity.onClick's @OnClick. */
    private static final int[] CLICK_IDS = {R.id.btn_praise, R.id.ll_input_comment, R.id.tv_comment};

    public CommentDetailActivity target;

    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
        this.target = target;
        target.mBtnPraise = Utils.findRequiredViewAsType(source, R.id.btn_praise, "field 'mBtnPraise'", AlphaButton.class);
        target.mLayoutInputComment = Utils.findRequiredViewAsType(source, R.id.ll_input_comment, "field 'mLayoutInputComment'", LinearLayout.class);
        target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
        for (int id : CLICK_IDS) {
            source.findViewById(id).setOnClickListener(target::onClick);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBtnPraise = null;
        target.mLayoutInputComment = null;
        target.mTvComment = null;
        target.mTvPraiseNum = null;
    }
}
