/*
 * Submits a PIN to switch young mode through YoungModeService and reports the result that arrives
 * on the bus under BUS_SWITCH_YOUNG_MODE. submitYoungMode notifies the view before sending, and
 * handleSwitchResult turns the result into an enabled or failed callback.
 */
package app.presenter;

import app.api.YoungModeService;
import base.BaseReceiver;
import util.BusRegistry;
import util.ToastUtils;
import result.BusArgs;
import result.BusResult;

public class YoungModeReceiver extends BaseReceiver<YoungModeReceiver.YoungModeListener> {

    public YoungModeReceiver(YoungModeListener listener) {
        super(listener);

        BusRegistry.register(this, "BUS_SWITCH_YOUNG_MODE");
    }

    /**
     * 切换青少年模式
     */
    public void submitYoungMode(String pin) {
        // The PIN is passed on unchecked, so a null or empty PIN still sends a request.
        view.onYoungModeStarted();
        YoungModeService.switchMode(pin);
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);

        // 设置开启/关闭结果
        if ("BUS_SWITCH_YOUNG_MODE".equals(action)) {
            handleSwitchResult(args);
        }
    }


    /**
     * Final, so subclasses cannot change how results are handled. Failure shows the message
     * through ToastUtils directly rather than the base showToast, then calls onYoungModeFailed.
     */
    public final void handleSwitchResult(Object[] args) {
        BusResult result = BusArgs.parse(args);

        if (result.isSuccess()) {
            view.onYoungModeEnabled();
        } else {
            ToastUtils.show(result.getMessage());
            view.onYoungModeFailed();
        }
    }

    public interface YoungModeListener {

        /**
         * 开始提交
         */
        void onYoungModeStarted();

        /**
         * 提交成功
         */
        void onYoungModeEnabled();

        /**
         * 提交失败
         */
        void onYoungModeFailed();
    }
}
