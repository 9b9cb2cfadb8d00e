/*
 * Explains an anti-addiction restriction described by an FcmInfo in the intent and closes when the
 * user confirms. isShowing is raised in onCreate and lowered in onDestroy.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.entity.FcmInfo;

/**
 * 防沉迷提示页：说明受限的原因，确认后关闭
 */
public class OnlineControlActivity extends BaseActivity {
    /** True while the page is on screen, so a second one is not opened. */
    public static boolean isShowing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_control;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowing = true;
        FcmInfo info = (FcmInfo) getIntent().getSerializableExtra("key_fcminfo");
        // A missing FcmInfo counts as type 0, which, like any type other than 1, 2 or 3, gets the
        // generic title.
        int type = info == null ? 0 : info.getFcmType();
        ((TextView) findViewById(R.id.tv_fcm_title)).setText(type == 1 ? "本月充值已达上限"
                : type == 2 ? "单次充值超过限额" : type == 3 ? "请先完成实名认证" : "防沉迷提示");
        // A null info or an empty tip falls back to the fixed default text below.
        String tip = info == null ? null : info.getFcmTip();
        ((TextView) findViewById(R.id.tv_fcm_tip)).setText(TextUtils.isEmpty(tip) ? "根据国家防沉迷规定，当前无法继续" : tip);
        findViewById(R.id.btn_fcm_confirm).setOnClickListener(v -> finish());
    }

    @Override
    public void onDestroy() {
        isShowing = false;
        super.onDestroy();
    }
}
