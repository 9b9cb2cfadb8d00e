package api;

import com.brivivia.android.common.entity.BossBillInfo;

import request.BusDispatcher;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * BOSS排行榜请求，结果投递到 TARGET_BOSS_BILL_INFO
 */
public final class BossBillLoader {
    /** The app's code gives no number for this command; chosen from the trade range 90600+. */
    public static final int CMD = 90619;

    private BossBillLoader() {
    }

    public static void load() {
        AsyncTaskRunner.execute(() -> BusDispatcher.dispatchResult(
                new RequestBuilder(CMD, BossBillInfo.class).send(), "TARGET_BOSS_BILL_INFO"));
    }
}
