/*
 * Shows the account and security screen: the bound phone number plus entries for binding or
 * rebinding a phone, changing the password and cancelling the account. Each entry picks its target
 * screen from the current session's phone, login type or register type. The phone label is filled
 * in onCreate and again whenever a USER_INFO_CHANGED broadcast arrives. That receiver is
 * registered in onCreate and unregistered in onDestroy. The screen has no presenter.
 */
package com.brivivia.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.main.AppRouter;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.activity.BindPhoneActivity;
import com.brivivia.sdk.ui.activity.ModifyPwdActivity;
import com.brivivia.sdk.ui.activity.ModifyPwdByPhoneActivity;

import base.BasePresenter;

import account.UserSession;

import util.BroadcastUtils;

/**
 账号与安全
 */

public class AccountSettingActivity extends BaseTitleActivity {

    @BindView(R.id.tv_phone)
    public TextView mTvPhone;

    @BindView(R.id.app_layout_bindphone)
    public View mLayoutBindPhone;
    @BindView(R.id.app_layout_pwd)
    public View mLayoutPwd;
    @BindView(R.id.app_layout_cancellation)
    public View mLayoutCancellation;

    /**
     * Kept as a field so onDestroy unregisters the same instance that onCreate registered.
     */
    public BaseBroadcastReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_account_setting;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("账号与安全");
        // Cancellation visibility is decided once here and is not refreshed by the user-info
        // broadcast.
        updateCancellationVisibility();
        refreshPhone();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SDKActions.USER_INFO_CHANGED);
        receiver = new BaseBroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);

                // 用户信息被修改
                    if (SDKActions.USER_INFO_CHANGED.equals(intent.getAction())) {
                        // Re-reads the session, so a phone bound or changed on another screen
                        // shows here without reopening the page.
                        refreshPhone();
                }
            }
        };
        BroadcastUtils.register(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate never reached registration.
        if(receiver != null)
        BroadcastUtils.unregister(receiver);
    }

    /**
     * A bound number is shown in the hint colour, and "未绑定" is shown in the content colour when
     * there is none. With no user info at all, the label keeps whatever it last showed.
     */
    public final void refreshPhone() {
        UserInfo info = UserSession.getUserInfo();
        if (info != null) {
            if (!TextUtils.isEmpty(info.getBindPhoneNum())) {
                mTvPhone.setText(info.getBindPhoneNum());
                mTvPhone.setTextColor(getResources().getColor(R.color.ppx_text_hint));
            } else {
                mTvPhone.setText("未绑定");
                mTvPhone.setTextColor(getResources().getColor(R.color.ppx_text_content));
            }
        }
    }

    @OnClick({R.id.app_layout_bindphone, R.id.app_layout_pwd, R.id.app_layout_cancellation})
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.app_layout_bindphone) {
            // Decides using UserSession.getPhone, while the label uses getBindPhoneNum from the
            // user info.
            if (TextUtils.isEmpty(UserSession.getPhone())) {
                startActivity(new Intent(this, BindPhoneActivity.class));  // 未绑定手机
            } else if ( UserSession.getLoginType() == 1 || UserSession.getLoginType() == 3 ) {
                showToast("该账号无法换绑手机号，请联系客服处理");
            } else {
                startActivity(new Intent(this, AppReBindPhoneActivity.class)); //换绑手机
            }

        } else if (id == R.id.app_layout_pwd) {
            // Register type 1 changes the password by phone verification, and every other type
            // uses the old-password screen.
            if (UserSession.getRegisterType() == 1) {
                startActivity(new Intent(this, ModifyPwdByPhoneActivity.class));   // 通过手机验证修改密码
            } else {
                startActivity(new Intent(this, ModifyPwdActivity.class));  // 修改密码
            }
        } else if (id == R.id.app_layout_cancellation) {
            // 跳转到注销账号页面
            AppRouter.openAccountCancellation();
        }
    }

    /**
     * With the entry hidden, the cancellation branch of onClick cannot be reached from this
     * screen.
     */
    public final void updateCancellationVisibility() {
        // 仅登录类型为 0 的用户显示注销入口
        mLayoutCancellation.setVisibility(UserSession.getLoginType() == UserInfo.LOGIN_TYPE_ACCOUNT ? View.VISIBLE : View.GONE);
    }

}
