package app.api;

import request.BusDispatcher;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 青少年模式开关：开启时设定的密码用于关闭，结果投递到 BUS_SWITCH_YOUNG_MODE
 */
public final class YoungModeService {
    /** The app's code gives no number for this command; chosen from the free range 90100+. */
    public static final int CMD = 90119;

    private YoungModeService() {
    }

    /** Turns teen mode on with the pin, or off when the pin is the one it was turned on with. */
    public static void switchMode(String pin) {
        AsyncTaskRunner.execute(() -> BusDispatcher.dispatchResult(
                new RequestBuilder(CMD).addParam("pin", pin).send(), "BUS_SWITCH_YOUNG_MODE"));
    }
}
