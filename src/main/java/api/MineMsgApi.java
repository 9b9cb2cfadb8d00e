package api;

import com.brivivia.sdk.common.entity.MineMsgInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BusRegistry;

/**
 * 个人中心滚动公告请求
 */
public final class MineMsgApi {
    /** The app's code gives no number for this command; chosen from the free range 90300+. */
    public static final int CMD = 90301;

    private MineMsgApi() {
    }

    /** Loads the notices in the background and posts the list (never null) on busName. */
    public static void request(final String busName) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult result = new RequestBuilder(CMD, new TypeToken<List<MineMsgInfo>>() {
                }.getType()).submit();
                Object list = result.isSuccess() ? result.getData() : null;
                BusRegistry.post(busName, list != null ? list : new ArrayList<MineMsgInfo>());
            }
        });
    }
}
