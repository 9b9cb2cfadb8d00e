package api;

import request.BusDispatcher;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 短信验证码发送，结果投递到 BUS_SEND_SMS_RESULT
 */
public final class SmsApi {
    /** The app's code gives no number for this command; chosen from the free range 90100+. */
    public static final int CMD = 90100;

    private SmsApi() {
    }

    /**
     * Asks the server to send a code to phone. username and token name the account when the code is
     * for a change to it; type says what the code is for (1 login, 2 password, 3 the bound phone, 4 a new phone).
     */
    public static void sendSms(String username, String token, String phone, int type) {
        AsyncTaskRunner.execute(() -> BusDispatcher.dispatchResult(new RequestBuilder(CMD)
                .addParam("username", username).addParam("token", token)
                .addParam("phone", phone).addParam("type", type).send(), "BUS_SEND_SMS_RESULT"));
    }
}
