/*
 * Sends a password change made of a phone number, an SMS code and a new password, then reports the
 * outcome to a ChangePasswordView. requestChangePassword packs the three values into a Bundle and
 * sends it as a background message. handleBackgroundMessage unpacks them, shows loading through
 * post, runs the ChangePassword request synchronously and posts success or failure back to the
 * view. A successful change also records the user as logged out in SettingPrefs.
 */
package app.presenter;

import android.os.Bundle;
import android.os.Message;

import app.main.SettingPrefs;
import base.BaseReceiver;
import net.ApiResult;
import request.ChangePassword;
import util.ToastUtils;

/**
 * 修改密码Presenter
 */

public class ChangePasswordPresenter extends BaseReceiver<ChangePasswordPresenter.ChangePasswordView> {

    /**
     * Message code shared by requestChangePassword and the switch in handleBackgroundMessage; if
     * the two differ, the request falls through the switch and nothing happens.
     */
    private static final int MSG_BACK_CHANGE_PASSWORD = 1;

    public ChangePasswordPresenter(ChangePasswordView view) {
        super(view);
    }

    /**
     * 请求修改密码
     *
     * @param phone        手机号
     * @param securityCode 短信验证码
     * @param newPassword  新密码
     */
    public void requestChangePassword(String phone, String securityCode, String newPassword) {
        // These keys must match the ones read in handleBackgroundMessage exactly, or getString
        // returns null there and the request is sent with missing values.
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("smsCode", securityCode);
        bundle.putString("newPwd", newPassword);

        Message msg = obtainBackgroundMessage();
        msg.what = MSG_BACK_CHANGE_PASSWORD;
        msg.obj = bundle;
        setStatus(1);
        sendMessage(msg);
    }

    @Override
    public void handleBackgroundMessage(Message msg) {

        super.handleBackgroundMessage(msg);

        switch (msg.what) {
            case MSG_BACK_CHANGE_PASSWORD:
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.showChangePasswordLoading();
                    }
                });
                Bundle bundle = (Bundle) msg.obj;
                final String phone = bundle.getString("phone");
                String smsCode = bundle.getString("smsCode");
                String newPwd = bundle.getString("newPwd");

                // Blocks until the server answers; phone is final so the posted success callback
                // can hand it to the view.
                final ApiResult apiResult = new ChangePassword().submit(phone, smsCode, newPwd);
                if (apiResult.isSuccess()) {
                    // The logout flag is written before the view's success callback is posted.
                    SettingPrefs.getInstance().setUserLogout(true);
                    post(new Runnable() {

                        @Override
                        public void run() {
                            view.onChangePasswordSuccess(phone);
                        }
                    });
                } else {
                    // The server's failure message is shown as a toast before the view's failure
                    // callback runs.
                    ToastUtils.show(apiResult.getMessage());
                    post(new Runnable() {

                        @Override
                        public void run() {
                            view.onChangePasswordFailure();
                        }
                    });
                }
                break;
        }
    }


    /**
     * 界面显示接口
     */
    public interface ChangePasswordView {

        void onChangePasswordSuccess(String phone);

        void showChangePasswordLoading();

        void onChangePasswordFailure();
    }
}
