/*
 * Lets a broadcast receiver react to logout: addActions puts the logout action into the receiver's
 * action list, and onReceive then drops FcmPresenter's pending background messages of code 1 << 9.
 */
package helper;

import android.content.Context;
import android.content.Intent;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import app.mine.FcmPresenter;

/**
 * 防沉迷的广播处理：退出登录后停止定时查询
 */
public final class ReceiverHelper {

    private ReceiverHelper() {
    }

    public static void addActions(ArrayList<String> actions) {
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    public static void onReceive(Context context, Intent intent) {
        // Every other action is ignored.
        if (SDKActions.LOGOUT_SUCCESS.equals(intent.getAction())) {
            FcmPresenter.getInstance().removeBackgroundMessages(1 << 9);
        }
    }
}
