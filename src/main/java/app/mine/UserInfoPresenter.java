/*
 * Redraws the view's user info each time a USER_INFO_CHANGED broadcast arrives; addActions
 * registers that action, and onReceive reacts to nothing else.
 */
package app.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;

import base.BaseReceiver;

import java.util.ArrayList;

/**
 * 用户信息简单展示Presenter（单纯监听用户信息变化）
 */
public class UserInfoPresenter extends BaseReceiver<UserInfoPresenter.UserInfoView> {

    public UserInfoPresenter(UserInfoView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED)) {
            // The call carries no data, so the view must obtain the current info on its own.
            view.showUserInfo();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);

        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    public interface UserInfoView {
        void showUserInfo();
    }
}
