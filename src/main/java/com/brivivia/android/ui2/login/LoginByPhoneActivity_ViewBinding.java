/*
 * Binds nine views of the login layout to LoginByPhoneActivity.onClick. The constructor looks up
 * each id in source, keeps the view and gives it a debouncing listener that forwards the tapped
 * view to the target. unbind reverses this: it clears target, then detaches and drops every view,
 * and a second call throws because target is already null.
 */
package com.brivivia.android.ui2.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 登录页 ViewBinding 实现类
 */

public class LoginByPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Serves as the bound flag: unbind sets it to null and checks it to refuse a second call.
     */
    public LoginByPhoneActivity target;

    /**
     * Each view is kept so unbind can remove its listener.
     */
    public View viewBtnLogin;
    public View viewClearAccount;
    public View viewClearVerifyCode;
    public View viewInviteQuestion;
    public View viewLoginByAccount;
    public View viewGetVerifyCode;
    public View viewMoreAccount;
    public View viewRegAccount;
    public View viewRegisterLicence;

    @UiThread
    public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing from source; the description string is used in
        // that error.
        view = Utils.findRequiredView(source, R.id.layout_clear_account, "method 'onClick'");
        viewClearAccount = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, then calls doClick with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_more_account, "method 'onClick'");
        viewMoreAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_get_verify_code, "method 'onClick'");
        viewGetVerifyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_clear_verify_code, "method 'onClick'");
        viewClearVerifyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_invite_question, "method 'onClick'");
        viewInviteQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_login_by_account, "method 'onClick'");
        viewLoginByAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_reg_account, "method 'onClick'");
        viewRegAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_licence, "method 'onClick'");
        viewRegisterLicence = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first means any later unbind fails right away instead of touching views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        viewClearAccount.setOnClickListener(null);
        viewClearAccount = null;
        viewMoreAccount.setOnClickListener(null);
        viewMoreAccount = null;
        viewGetVerifyCode.setOnClickListener(null);
        viewGetVerifyCode = null;
        viewClearVerifyCode.setOnClickListener(null);
        viewClearVerifyCode = null;
        viewInviteQuestion.setOnClickListener(null);
        viewInviteQuestion = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewLoginByAccount.setOnClickListener(null);
        viewLoginByAccount = null;
        viewRegAccount.setOnClickListener(null);
        viewRegAccount = null;
        viewRegisterLicence.setOnClickListener(null);
        viewRegisterLicence = null;
    }
}
