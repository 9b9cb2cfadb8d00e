/*
 * Screen showing support details that a user can pass on to customer service. onCreate joins the
 * app version name and code, the channel, the user id (or a "not logged in" label), the device
 * maker and model, and the Android release and API level into one text shown in tv_content.
 */
package com.brivivia.android.ui2.debug;

import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.BuildConfig;
import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.DensityUtils;

import account.UserSession;
import base.BasePresenter;

/**
 * 客服调试信息：版本、渠道、用户和设备，供用户发给客服
 */
public class CustomerDebugActivity extends BaseTitleActivity<BasePresenter<?>> {

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_customer_debug;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets both the title bar text and the page name used by the base activity.
        setTitle("调试信息");
        setPageName("调试信息");
        // The user id is read only when a session is logged in; otherwise the "未登录" label is
        // shown.
        String text = "版本：" + BuildConfig.VERSION_NAME + "（" + BuildConfig.VERSION_CODE + "）"
                + "\n渠道：" + DensityUtils.getChannelId()
                + "\n用户ID：" + (UserSession.isLogin() ? UserSession.getUserId() : "未登录")
                + "\n设备：" + Build.MANUFACTURER + " " + Build.MODEL
                + "\n系统：Android " + Build.VERSION.RELEASE + "（API " + Build.VERSION.SDK_INT + "）";
        ((TextView) findViewById(R.id.tv_content)).setText(text);
    }
}
