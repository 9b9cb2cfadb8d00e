/*
 * Binds the discount report form: six text inputs for account, game name, platform, link, discount
 * and contact, the list view, and the submit button. target.onViewClicked goes to ClickViewBinding
 * with the submit button and service layout ids, so both views' clicks go to that one method.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * 举报折扣页 ViewBinding 实现类
 */
public class ReportDiscountActivity_ViewBinding extends ClickViewBinding {

    public ReportDiscountActivity_ViewBinding(ReportDiscountActivity target, View source) {
        // The method reference is onViewClicked, not onClick, so the activity must declare a
        // method of that name.
        super(source, target::onViewClicked, R.id.btn_submit, R.id.layout_service);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        target.mEtAppName = Utils.findRequiredViewAsType(source, R.id.et_app_name, "field 'mEtAppName'", EditText.class);
        target.mEtPlatform = Utils.findRequiredViewAsType(source, R.id.et_platform, "field 'mEtPlatform'", EditText.class);
        target.mEtUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEtUrl'", EditText.class);
        target.mEtDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'mEtDiscount'", EditText.class);
        target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
        // btn_submit is both among the click ids and kept as mBtnSubmit, so one view fills both
        // roles.
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", AlphaButton.class);
    }
}
