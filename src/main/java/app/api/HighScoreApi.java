/*
 * Loads the must-play list for a module id on a background task and posts it on a bus event. On
 * success the parsed HighScoreMustPlayInfo is wrapped in a HighScoreMustPlayResp before posting.
 * On failure the result's message is posted instead.
 */
package app.api;

import request.BusDispatcher;

import com.brivivia.android.common.entity.HighScoreMustPlayInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import model.HighScoreMustPlayResp;

import task.AsyncTaskRunner;

import net.ApiResult;

import request.RequestBuilder;

public class HighScoreApi {

    public static ApiResult buildMustPlayRequest(String modId) {
        // The anonymous TypeToken subclass captures the target type, so the request layer parses
        // the response into HighScoreMustPlayInfo.
        Type type = new TypeToken<HighScoreMustPlayInfo>() {
        }.getType();
        return new RequestBuilder(10229, type).addParam("modid", modId).send();
    }

    public static ApiResult requestMustPlay(String modId) {
        return buildMustPlayRequest(modId);
    }

    public static void loadMustPlayList(final String modId) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult result = requestMustPlay(modId);
                String cmd = "BUS_LOAD_HIGH_SCORE_MUST_PLAY_LIST";
                if (result.isSuccess()) {
                    HighScoreMustPlayResp resp = new HighScoreMustPlayResp();
                    resp.setMustPlayInfo((HighScoreMustPlayInfo) result.getData());
                    BusDispatcher.post(cmd, resp);
                } else {
                    BusDispatcher.postFailure(cmd, result.getMessage());
                }
            }
        });
    }
}
