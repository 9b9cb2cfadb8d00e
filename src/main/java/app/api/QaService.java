package app.api;

import request.BusDispatcher;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 发送问答：向游戏提问（qaId 为空），或回答一个提问
 */
public final class QaService {
    /** The app's code gives no number for this command; chosen from the free range 90300+. */
    public static final int CMD = 90308;

    private QaService() {
    }

    /** Sends in the background; the outcome is posted on "BUS_SEND_QA". */
    public static void send(final String appId, final String qaId, final String title, final String details,
                            final String contactQQ) {
        AsyncTaskRunner.execute(() -> BusDispatcher.dispatchResult(new RequestBuilder(CMD).addParam("appid", appId)
                .addParam("qaid", qaId).addParam("title", title).addParam("details", details)
                .addParam("contactqq", contactQQ).send(), "BUS_SEND_QA"));
    }
}
