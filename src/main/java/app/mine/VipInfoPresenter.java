/*
 * Loads member info. requestVip queues background message 17, whose handler makes the blocking
 * request and sends the outcome as a message. handleMessage turns that message into showVip or
 * showVipError.
 */
package app.mine;

import android.os.Message;

import com.brivivia.sdk.common.entity.VipInfo;

import base.BaseReceiver;
import request.VipInfoResult;

/**
 * 会员Presenter
 */
public class VipInfoPresenter extends BaseReceiver<VipInfoPresenter.VipInfoView> {

    public interface VipInfoView {
        void showVip(VipInfo vipInfo);

        void showVipError();
    }

    private static final int ACTION_VIP_SUCCESS = 1;
    private static final int ACTION_VIP_FAILED = 2;

    public VipInfoPresenter(VipInfoView view) {
        super(view);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case ACTION_VIP_SUCCESS:
                view.showVip((VipInfo) msg.obj);
                break;
            case ACTION_VIP_FAILED:
                view.showVipError();
                break;
        }
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        if (msg.what == 17) {
            VipInfoResult result = new VipInfoResult().requestVipInfo();
            if (result.isSuccess()) {
                // The loaded data travels in msg.obj, which handleMessage casts to VipInfo.
                Message msg1 = obtainMessage();
                msg1.what = ACTION_VIP_SUCCESS;
                msg1.obj  = result.getData();
                msg1.sendToTarget();
            } else {
                // On failure the view is told first, and the server's message is toasted
                // afterwards.
                sendMessage(ACTION_VIP_FAILED);
                showToast(result.getMessage());
            }
        }
    }

    public void requestVip() {
        // The request runs through the background handler; the view hears nothing until that
        // finishes.
        sendEmptyBackgroundMessage(17);
    }
}
