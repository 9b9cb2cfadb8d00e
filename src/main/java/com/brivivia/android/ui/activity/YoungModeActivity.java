/*
 * Turns young mode on or off with a four-digit PIN; one input and one button serve both ways,
 * their labels chosen from the session's current state when the page is created. A valid PIN goes
 * to YoungModeReceiver, which reports back through the listener calls: started disables the
 * button, failed enables it again, and enabled flips the stored state, sends a USER_INFO_CHANGED
 * broadcast, shows a toast and closes the page.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;

import account.UserSession;
import app.presenter.YoungModeReceiver;
import util.BroadcastUtils;

/**
 * 青少年模式：设置 4 位密码开启，输入同一密码关闭
 */
public class YoungModeActivity extends BaseTitleActivity<YoungModeReceiver> implements YoungModeReceiver.YoungModeListener {

    @Override
    public YoungModeReceiver createPresenter() {
        return new YoungModeReceiver(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_young_mode;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("青少年模式");
        boolean on = isOn();
        ((TextView) findViewById(R.id.tv_state)).setText(on ? "青少年模式已开启，输入密码可关闭" : "开启后将限制使用时长与充值，请设置4位密码");
        ((TextView) findViewById(R.id.btn_submit)).setText(on ? "关闭青少年模式" : "开启青少年模式");
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String pin = ((EditText) findViewById(R.id.et_pin)).getText().toString().trim();
            // The input is trimmed first, so spaces around the PIN are ignored; anything other
            // than exactly four digits, e.g. "123" or "12a4", stops here with a toast and nothing
            // is sent.
            if (!pin.matches("\\d{4}")) {
                showToast("请输入4位数字密码");
                return;
            }
            presenter.submitYoungMode(pin);
        });
    }

    private static boolean isOn() {
        // Only a logged-in user whose young-mode state is 1 counts as on; a logged-out session
        // counts as off.
        return UserSession.isLogin() && UserSession.getUserInfo().getYoungModState() == 1;
    }

    @Override
    public void onYoungModeStarted() {
        findViewById(R.id.btn_submit).setEnabled(false);
    }

    /** The switch took: the session's user changes state and the app's screens redraw. */
    @Override
    public void onYoungModeEnabled() {
        UserInfo user = UserSession.getUserInfo();
        // The new state is the opposite of the stored one, read before it is written; with no user
        // nothing is stored, but the broadcast and toast still go out.
        boolean on = !isOn();
        if (user != null) {
            user.setYoungModState(on ? 1 : 0);
            UserSession.setUserInfo(user);
        }
        BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
        showToast(on ? "青少年模式已开启" : "青少年模式已关闭");
        finish();
    }

    @Override
    public void onYoungModeFailed() {
        findViewById(R.id.btn_submit).setEnabled(true);
    }
}
