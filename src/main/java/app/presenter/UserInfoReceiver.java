/*
 * Tells a UserInfoListener to refresh its user display whenever user info changes or a login
 * succeeds. The two actions checked in onReceive are the ones addActions registers next to the
 * base class's own.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;

import base.BaseReceiver;

import java.util.ArrayList;

/**
 * 监听用户状态切换的广播
 *
 */
public class UserInfoReceiver extends BaseReceiver<UserInfoReceiver.UserInfoListener> {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        final String action = intent.getAction();

        // 登入和属性变更
        if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, action) || TextUtils.equals(SDKActions.LOGIN_SUCCESS, action)) {
            // The null check lets the receiver be built with a null listener; the broadcast is
            // then ignored.
            if (null != view) {
                view.refreshUserInfo();
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> actionList) {
        super.addActions(actionList);

        actionList.add(SDKActions.USER_INFO_CHANGED);   // 用户信息改变
        actionList.add(SDKActions.LOGIN_SUCCESS); // 登录成功
    }

    /**
     * The listener goes to the base class, and onReceive reads it back as view.
     */
    public UserInfoReceiver(UserInfoListener listener) {
        super(listener);
    }


    public interface UserInfoListener {
        /**
         * 更新UserInfo
         */
        void refreshUserInfo();
    }
}
