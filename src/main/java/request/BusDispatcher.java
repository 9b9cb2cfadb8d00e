package request;

import net.ApiResult;
import result.BusResult;
import util.BusRegistry;

/**
 * 以 BusResult 的形式在总线上投递结果
 */
public final class BusDispatcher {

    private BusDispatcher() {
    }

    public static void post(String name, Object data) {
        BusRegistry.post(name, new BusResult(true, data, ""));
    }

    public static void postSuccess(String name) {
        BusRegistry.post(name, new BusResult(true, null, ""));
    }

    public static void postFailure(String name, String message) {
        BusRegistry.post(name, new BusResult(false, null, message));
    }

    /** A failure without data or message (nothing to show). */
    public static void postEmpty(String name) {
        BusRegistry.post(name, new BusResult(false, null, ""));
    }

    public static void postOutcome(String name, boolean success, String message, Object data) {
        BusRegistry.post(name, new BusResult(success, data, message));
    }

    /** Posts the call's success flag, data of its first command and message. */
    public static void dispatchResult(ApiResult result, String name) {
        BusRegistry.post(name, new BusResult(result.isSuccess(), result.getData(), result.getMessage()));
    }
}
