/*
 * Listens for broadcasts and tells the view when a login succeeds. addActions adds the
 * login-success action to the list the base receiver collects, and onReceive checks each intent's
 * action before calling the view.
 */
package presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import base.BaseReceiver;

/**
 * 审核模式首页：登录成功时通知页面
 */
public class MockPresenter extends BaseReceiver<MockPresenter.MockView> {

    public interface MockView {
        void onLoginSuccess();
    }

    public MockPresenter(MockView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // TextUtils.equals accepts a null action, so an intent without an action does nothing, and
        // a null view is skipped.
        if (view != null && TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            view.onLoginSuccess();
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        list.add(SDKActions.LOGIN_SUCCESS);
    }
}
