/*
 * Fetches the shared app configuration, and optionally the splash list, in one batched call and
 * reports the outcome to bus subscribers. requestAppConfig does the blocking work, and the two
 * other methods only run it on AsyncTaskRunner. loadAppConfig always fixes configOnly to true. The
 * configuration is stored through AppConfig.saveConfig before anything is posted, so storing
 * always comes before notification.
 */
package app.api;

import android.text.TextUtils;

import com.brivivia.android.common.entity.SplashInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import task.AsyncTaskRunner;
import config.AppConfig;
import request.BusDispatcher;
import log.Logger;
import network.ApiCall;
import network.ApiRequest;
import net.ApiResult;
import request.RequestFactory;

public class AppConfigLoader {
    /**
     * Blocks the calling thread. Command 10608 is always sent; when configOnly is false, 10610 is added for
     * the splash list.
     */
    public static void requestAppConfig(boolean configOnly, String tag) {
        ApiRequest.ApiRequestBuilder request = RequestFactory.newBuilder().request().command(10608);
        if (!configOnly) {
            request.command(10610);
        }
        ApiRequest build = request.build();
        ApiCall.ApiCallBuilder newBuilder = new ApiCall.ApiCallBuilder();
        newBuilder.request(build);
        // The splash type is registered whether or not 10610 was requested, but its data is read
        // back only when configOnly is false.
        newBuilder.withType(10610, new TypeToken<ArrayList<SplashInfo>>() {
        }.getType());
        ApiResult execute = newBuilder.build().execute();
        List list = null;
        if (execute.isSuccess()) {
            if (execute.hasValue(10608)) {
                AppConfig.saveConfig(execute.getResponse(10608).getBody(), true);
            }
            // The list stays null when configOnly is true.
            if (!configOnly && execute.hasValue(10610)) {
                list = (List) execute.getDataOf(10610);
            }
            // With an empty or null tag nothing is logged or posted, so the call only refreshes
            // the stored configuration.
            if (!TextUtils.isEmpty(tag)) {
                Logger.info("AppConfigDL", "公共接口请求成功回调，target=" + tag + ",新人福利，对象：" + AppConfig.welfareObject + ",图=" + AppConfig.welfareImage);
                BusDispatcher.post(tag, list);
            }
        } else if (!TextUtils.isEmpty(tag)) {
            // A failed call still notifies the subscriber, with an empty post instead of a list.
            BusDispatcher.postEmpty(tag);
        }
    }

    public static void loadAppConfig(String tag) {
        // Passes true every time, so subscribers reached through this path receive a null list.
        loadAppConfigAsync(true, tag);
    }

    public static void loadAppConfigAsync(final boolean configOnly, final String tag) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                requestAppConfig(configOnly, tag);
            }
        });
    }
}
