/*
 * Controller for a game-transfer form. It submits the form map through TransferApi and reports the
 * result that arrives on the bus under BUS_SUBMIT_TRANSFER_GAME. It also passes to the view the
 * game and role chosen on another screen, delivered by the SELECT_GAME_ROLE_DONE broadcast.
 * submitTransfer tells the view it started before sending, and onBusCall turns the result into a
 * success call, or a toast followed by a failure call.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import app.api.TransferApi;
import base.BaseReceiver;
import util.BusRegistry;
import result.BusArgs;
import result.BusResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 转游
 *
 */
public class TransferGameReceiver extends BaseReceiver<TransferGameReceiver.TransferGameListener> {

    public TransferGameReceiver(TransferGameListener listener) {
        super(listener);

        BusRegistry.register(this, "BUS_SUBMIT_TRANSFER_GAME");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive is not called, so only the role-selection action is handled.
        final String action = intent.getAction();
        if (TextUtils.equals(Actions.SELECT_GAME_ROLE_DONE, action)) {
            // Missing extras come back as null and are passed to the view unchanged.
            AppInfo appInfo = intent.getParcelableExtra("appInfo");
            AccountRoleInfo roleInfo = intent.getParcelableExtra("roleInfo");
            view.onRoleSelected(appInfo, roleInfo);
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);

        // 提交结果
        if ("BUS_SUBMIT_TRANSFER_GAME".equals(action)) {
            BusResult result = BusArgs.parse(args);
            if (result.isSuccess()) {
                view.onTransferSucceeded();
            } else {
                // The failure message is shown before the view is told, so the view need not show
                // it.
                showToast(result.getMessage());
                view.onTransferFailed();
            }
        }
    }

    /**
     * 提交信息
     *
     * @param paramsMap 提交的表单
     */
    public void submitTransfer(HashMap<String, String> paramsMap) {
        view.onTransferStarted();
        // The map is passed on as given; this class does not check its contents.
        TransferApi.submitTransferGame(paramsMap);
    }

    @Override
    public void addActions(ArrayList<String> actionList) {
        // super.addActions is not called, so this is the only action added here.
        actionList.add(Actions.SELECT_GAME_ROLE_DONE);
    }

    public interface TransferGameListener {

        /**
         * 开始提交
         */
        void onTransferStarted();

        /**
         * 提交成功
         */
        void onTransferSucceeded();

        /**
         * 提交失败
         */
        void onTransferFailed();

        /**
         * 返回已经选择的游戏和角色
         */
        void onRoleSelected(AppInfo appInfo, AccountRoleInfo roleInfo);

    }
}
