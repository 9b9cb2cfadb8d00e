/*
 * Sends a question through QaService and reports the result that arrives on the bus under
 * BUS_SEND_QA. The sending flag blocks a second send while one is in progress and is cleared when
 * a result arrives, success or failure.
 */
package app.presenter;

import app.api.QaService;
import base.BaseReceiver;
import util.BusRegistry;
import result.BusArgs;
import result.BusResult;

/**
 * 发送提问
 */
public class QaSendReceiver extends BaseReceiver<QaSendReceiver.QaSendListener> {

    /**
     * Set by sendQa and cleared only in onBusCall, so if no result arrives, every later send is
     * ignored.
     */
    public boolean sending = false;

    public QaSendReceiver(QaSendListener listener) {
        super(listener);

        BusRegistry.register(this, "BUS_SEND_QA");
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);

        if ("BUS_SEND_QA".equals(action)) {
            BusResult qaResult = BusArgs.parse(args);
            if (qaResult.isSuccess()) {
                view.onSendSucceeded();
            } else {
                showToast(qaResult.getMessage());
                view.onSendFailed();
            }
            // Cleared after the view callbacks, so a new send started from inside them is still
            // ignored.
            sending = false;
        }
    }

    /**
     * 发送提问信息
     *
     * @param title     问答标题
     * @param details   问答内容描述
     * @param contactQQ 联系方式
     */
    public void sendQa(String appId, String qaId, String title, String details, String contactQQ) {
        // A second call while sending returns silently, and the view gets no started callback.
        if (sending) {
            return;
        }
        sending = true;
        view.onSendStarted();
        QaService.send(appId, qaId, title, details, contactQQ);
    }

    public interface QaSendListener {

        /**
         * 开始提交
         */
        void onSendStarted();

        /**
         * 提交成功
         */
        void onSendSucceeded();

        /**
         * 提交失败
         */
        void onSendFailed();
    }
}
