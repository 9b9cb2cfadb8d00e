/*
 * Polls the anti-addiction status of the logged-in user and acts on the result. scheduleFcm or a
 * retry queues background message 512 (1 << 9), which fetches FcmInfoRequest with the session's
 * user id and token; a successful fetch sends the FcmInfo to handleMessage as message 256 (1 <<
 * 8). That handler logs the user out on a sub-account kick-out; otherwise, outside the box, it
 * shows the online-control page, and while the state is 1 with a positive interval it queues the
 * next fetch. Each scheduling removes any pending fetch first, so only one stays queued.
 */
package app.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.FcmInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.ui.activity.IdentityCollectActivity;
import com.brivivia.sdk.ui.activity.OfflineForceActivity;
import com.brivivia.sdk.ui.activity.OnlineControlActivity;

import account.UserSession;
import lifecycle.ActivityStack;
import base.BaseReceiver;
import core.CacheHelper;
import app.usercenter.ConfirmDialog;
import helper.ReceiverHelper;
import manager.SessionManager;
import request.FcmInfoRequest;
import util.BroadcastUtils;

import java.util.ArrayList;

/**
 * 防沉迷
 */

public class FcmPresenter  extends BaseReceiver {

    @SuppressLint("StaticFieldLeak")
    public static FcmPresenter instance;

    public static synchronized FcmPresenter getInstance()
    {
        if (instance == null)
        {
            instance = new FcmPresenter(CacheHelper.getContext());
        }
        return instance;
    }

    public FcmPresenter(Context context) {
        super(context);
    }

    /**
     * Seconds become milliseconds, so 30 gives 30000 ms; the pending fetch is dropped first, so
     * repeated calls replace the schedule rather than stack it.
     */
    public synchronized void scheduleFcm(int delaySec) {
        removeBackgroundMessages(1 << 9);
        sendEmptyBackgroundMessageDelayed(1 << 9, delaySec * 1000L);
    }

    /**
     * Used outside the box: shows the server's tip if there is one, then logs out through
     * SessionManager.
     */
    public void onSubAccountKickOut(FcmInfo fcmInfo){
        if(!TextUtils.isEmpty(fcmInfo.getSubAccountKickOutTip())){
            showTip(fcmInfo.getSubAccountKickOutTip());
        }

        SessionManager.getInstance().logout();
    }

    /**
     * Prefers the cached current activity, then the top of ActivityStack; with neither it shows a
     * short toast, and if context is also null nothing is shown.
     */
    public final void showTip(String tip){
        Activity current = CacheHelper.getCurrentActivity();
        if(current==null){
            current = ActivityStack.getInstance().getTopActivity();
        }

        if(current==null){
            if(context!=null){
                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The dialog has no cancel button and cannot be cancelled, so the user must press confirm,
        // which has no listener and only closes it.
        ConfirmDialog dialog = new ConfirmDialog(current, tip);
        dialog.setDialogTitle("\u63d0\u793a");
        dialog.setCancelable(false);
        dialog.setCancelText(null);
        dialog.setConfirmButton("\u6211\u77e5\u9053\u4e86", null);
        dialog.show();
    }

    /**
     * Used inside the box: ends the session, broadcasts the account-block logout action, then
     * toasts the tip if one was sent.
     */
    public void forceLogout(FcmInfo fcmInfo){
        // 强制用户退出
        UserSession.logout();
        BroadcastUtils.sendBroadcast(new Intent(SDKActions.LOGOUT_SUCCESS_BY_ACCOUNT_BLOCK));
        // 弹出提示
        if (!TextUtils.isEmpty(fcmInfo.getSubAccountKickOutTip())) {
            Toast.makeText(context, fcmInfo.getSubAccountKickOutTip(), Toast.LENGTH_SHORT).show();
        }
    }

    public void startOnlineControl(FcmInfo info) {
        // Opens the page only for a positive fcm type and only when none of the three control
        // pages is already showing, so screens are not stacked.
        if (info.getFcmType() > 0 && !OnlineControlActivity.isShowing && !OfflineForceActivity.isShowing && !IdentityCollectActivity.isShowing) {
            Context ctx = CacheHelper.getContext();
            Intent intent = new Intent(ctx, OnlineControlActivity.class); // 弹出防沉迷提示页
            intent.putExtra("key_fcminfo", info);
            // NEW_TASK lets the start succeed even when ctx is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        super.onReceive(context, intent);
        ReceiverHelper.onReceive(context, intent);
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what) {
            case 1 << 8:
                // A null or non-FcmInfo obj is ignored, and no further fetch is queued from this
                // message.
                if (message.obj instanceof FcmInfo) {
                    FcmInfo info = (FcmInfo) message.obj;

                    // A kick-out ends handling here, so no next fetch is scheduled.
                    if(info.getSubAccountKickOut()==1){
                        if(ActivityUtils.isBox()){
                            forceLogout(info);
                        }else{
                            onSubAccountKickOut(info);
                        }

                        return;
                    }

                    if (!ActivityUtils.isBox()) {
                        // 弹出防沉迷提示页
                        startOnlineControl(info);
                    }

                    // 检查是否需要重新拉取防沉迷信息
                    if (info.getFcmState() == 1 && info.getFcmInterval() > 0) {
                        // Polling goes on only while the state is 1 and the interval is positive;
                        // an interval of 60 queues the next fetch in 60000 ms, and any other state
                        // stops polling.
                        removeBackgroundMessages(1 << 9);
                        sendEmptyBackgroundMessageDelayed(1 << 9, info.getFcmInterval() * 1000L);
                    }
                }
                break;
        }
    }

    @Override
    public void addActions(ArrayList list)
    {
        super.addActions(list);
        ReceiverHelper.addActions(list);
    }

    @Override
    public void handleBackgroundMessage(Message message)
    {
        super.handleBackgroundMessage(message);
        switch (message.what)
        {
            case 1 << 9:
                // 拉取fcm状态
                String userNo = UserSession.getUserId();
                // The token stays empty when the session has no user info; the request still runs.
                String userToken = "";
                if (UserSession.getUserInfo() != null)
                {
                    userToken = UserSession.getUserInfo().getToken();
                }
                FcmInfoRequest fcmRet = new FcmInfoRequest().request(userNo, userToken);
                if (fcmRet != null && fcmRet.isSuccess()) {
                    FcmInfo info = fcmRet.getData();
                    Message msg = obtainMessage();
                    // 256 is 1 << 8, the case that handleMessage handles.
                    msg.what = 256;
                    msg.obj = info;
                    msg.sendToTarget();
                } else {
                    // 获取失败5分钟后重试
                    removeBackgroundMessages(1 << 9);
                    // 5 * 60 * 1000 gives 300000 ms.
                    sendEmptyBackgroundMessageDelayed(1 << 9, 5 * 60 * 1000);
                }
                break;
        }
    }
}
