/*
 * Binds the ID card upload screen. Taps on the upload button and on the back and head layouts go
 * to onViewClicked. Seven views are stored in the activity's fields: the button, two images, two
 * layouts and two tip texts.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

/**
 * 上传身份证 ViewBinding 实现类：两面的预览与上传按钮
 */
public class UploadIdcardActivity_ViewBinding extends ClickViewBinding {

    public UploadIdcardActivity_ViewBinding(UploadIdcardActivity target, View source) {
        // The upload button and both layouts are clickable and also stored as fields, so the
        // activity holds the same view objects its clicks come from.
        super(source, target::onViewClicked, R.id.btn_upload, R.id.layout_back, R.id.layout_head);
        target.mBtnUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'mBtnUpload'", AlphaButton.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mLayoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'mLayoutBack'", RelativeLayout.class);
        target.mLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'mLayoutHead'", RelativeLayout.class);
        target.mTvBackTips = Utils.findRequiredViewAsType(source, R.id.tv_back_tips, "field 'mTvBackTips'", TextView.class);
        target.mTvHeadTips = Utils.findRequiredViewAsType(source, R.id.tv_head_tips, "field 'mTvHeadTips'", TextView.class);
    }
}
