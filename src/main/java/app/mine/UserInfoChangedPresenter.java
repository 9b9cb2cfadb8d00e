/*
 * Forwards user-info change broadcasts to a view: the receiver adds USER_INFO_CHANGED to its
 * actions and calls onUserInfoChanged whenever that action arrives, leaving every other action to
 * the base class.
 */
package app.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;

import base.BaseReceiver;

import java.util.ArrayList;

/**
 * 监听用户信息变更
 */
public class UserInfoChangedPresenter extends BaseReceiver<UserInfoChangedPresenter.UserInfoChangedView>
{

    public UserInfoChangedPresenter(UserInfoChangedView view)
    {
        super(view);
    }

    @Override
    public void addActions(ArrayList<String> actions)
    {
        super.addActions(actions);
        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        super.onReceive(context, intent);
        if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED))
        {
            view.onUserInfoChanged();
        }
    }

    public interface UserInfoChangedView
    {
        void onUserInfoChanged();
    }
}
