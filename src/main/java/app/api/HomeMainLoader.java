/*
 * Loads the home screen's data in one MultiRequestBuilder batch and, on a worker thread, assembles
 * it into a HomeMainResp that is cached and posted. The lite channel asks for a different entrance
 * command and skips the message-banner and welfare-games commands. loadHomeMainAsync reads each
 * command's data back by the same numbers that loadHomeMainData registered, so the two must change
 * together.
 */
package app.api;

import core.CacheHelper;

import app.sdk.util.AppCacheManager;

import app.main.ChannelHelper;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.android.data.bean.HomeMainResp;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import task.AsyncTaskRunner;
import request.BusDispatcher;
import dispatch.MultiRequestBuilder;
import net.ApiResult;

public class HomeMainLoader {

    public static ApiResult loadHomeMainData() {
        // The lite channel uses 10232 for the top entrances and other channels use 10226. The same
        // choice is repeated when the result is read.
        int entranceCmd = ChannelHelper.isLiteChannel() ? 10232 : 10226;
        MultiRequestBuilder multiBuilder = new MultiRequestBuilder()
                .addRequest(10109, new TypeToken<ArrayList<BannerInfo>>(){}.getType())
                .addRequest(entranceCmd, new TypeToken<ArrayList<TopEntranceInfo>>(){}.getType())
                .addRequest(10118, HomeMainResp.HomeRecOneInfo.class);

        // On non-lite channels only, these two commands are appended to the batch.
        if (!ChannelHelper.isLiteChannel()) {
            multiBuilder.addRequest(10208, HomeMainResp.HomeMsgBannerInfo.class)
                    .addRequest(10114, HomeMainResp.HomeWelfareGamesInfo.class);
        }

        return multiBuilder.send();
    }

    public static ApiResult fetchHomeMain() {
        return loadHomeMainData();
    }

    public static void loadHomeMainAsync() {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = fetchHomeMain();
                // Recomputed with the same test, so the entrance list is read under the command
                // that was actually sent.
                int entranceCmd = ChannelHelper.isLiteChannel() ? 10232 : 10226;

                if (apiResult.isSuccess()) {
                    HomeMainResp resp = new HomeMainResp();
                    resp.setBannerList((List<BannerInfo>) apiResult.getDataOf(10109));
                    resp.setTopEntranceList((List<TopEntranceInfo>) apiResult.getDataOf(entranceCmd));

                    HomeMainResp.HomeMsgBannerInfo msgInfo = (HomeMainResp.HomeMsgBannerInfo) apiResult.getDataOf(10208);
                    // The null check lets a missing message block leave both message lists unset.
                    if (msgInfo != null) {
                        List<RollMsgInfo> list = msgInfo.getMsgList();
                        if (list != null) {
                            // Type 1 fills the rolling list and type 2 the banner list. Any other
                            // type drops the list.
                            if (msgInfo.getType() == 1) {
                                resp.setRollMsgList(list);
                            } else if (msgInfo.getType() == 2) {
                                resp.setBannerMsgList(list);
                            }
                        }
                    }

                    resp.setWelfareGamesInfo((HomeMainResp.HomeWelfareGamesInfo) apiResult.getDataOf(10114));
                    resp.setRecOneInfo((HomeMainResp.HomeRecOneInfo) apiResult.getDataOf(10118));

                    // 缓存数据以便下次直接显示
                    AppCacheManager.getInstance(CacheHelper.getContext())
                            .putParcelableAsync("KEY_HOME_MAIN_FRAGMENT_CONFIG", resp);
                    // Caching starts before the post. On failure the cache is left untouched and
                    // only the message is posted.
                    BusDispatcher.post("BUS_APP_HOME_MAIN_RESULT", resp);
                } else {
                    BusDispatcher.postFailure("BUS_APP_HOME_MAIN_RESULT", apiResult.getMessage());
                }
            }
        });
    }
}
