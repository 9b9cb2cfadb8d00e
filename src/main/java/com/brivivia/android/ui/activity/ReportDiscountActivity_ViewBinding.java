package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * 举报折扣页 ViewBinding 实现类
 */
public class ReportDiscountActivity_ViewBinding implements Unbinder {
    public ReportDiscountActivity target;
    public View viewService;
    public View viewSubmit;

    @UiThread
    public ReportDiscountActivity_ViewBinding(ReportDiscountActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        target.mEtAppName = Utils.findRequiredViewAsType(source, R.id.et_app_name, "field 'mEtAppName'", EditText.class);
        target.mEtPlatform = Utils.findRequiredViewAsType(source, R.id.et_platform, "field 'mEtPlatform'", EditText.class);
        target.mEtUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEtUrl'", EditText.class);
        target.mEtDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'mEtDiscount'", EditText.class);
        target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", AlphaButton.class);
        viewSubmit = target.mBtnSubmit;
        viewService = Utils.findRequiredView(source, R.id.layout_service, "method 'onViewClicked'");
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        viewSubmit.setOnClickListener(click);
        viewService.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportDiscountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mEtAccount = null;
        target.mEtAppName = null;
        target.mEtPlatform = null;
        target.mEtUrl = null;
        target.mEtDiscount = null;
        target.mEtContact = null;
        target.mBtnSubmit = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewService.setOnClickListener(null);
        viewService = null;
    }
}
