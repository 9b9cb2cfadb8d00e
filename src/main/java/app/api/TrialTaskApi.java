/*
 * Loads a trial task's detail and signs up for it by app id. Each runs on a background task that
 * posts to its own bus event. Detail results go straight to BusDispatcher.dispatchResult, while
 * signup posts either success or the failure message.
 */
package app.api;

import request.BusDispatcher;

import model.TrialTaskDetailInfo;

import task.AsyncTaskRunner;

import net.ApiResult;

import request.RequestBuilder;

public class TrialTaskApi {

    public static ApiResult buildTrialDetailRequest(int appId) {
        // The int app id is sent as the play_appid param in both requests.
        return new RequestBuilder(11124, TrialTaskDetailInfo.class).addParam("play_appid", appId).send();
    }

    public static ApiResult buildSignupRequest(int appId) {
        // Signup registers no response type, because only its success flag and message are read.
        return new RequestBuilder(11125).addParam("play_appid", appId).send();
    }

    public static ApiResult requestTrialDetail(int appId) {
        return buildTrialDetailRequest(appId);
    }

    public static ApiResult requestSignup(int appId) {
        return buildSignupRequest(appId);
    }

    public static void loadTrialDetail(final int appId) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult result = requestTrialDetail(appId);
                String cmd = "BUS_GET_TRIAL_TASK_DETAIL";
                BusDispatcher.dispatchResult(result, cmd);
            }
        });
    }

    public static void signupTrialTask(final int appId) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the background thread, so signupTrialTask returns before the request
                // completes.
                ApiResult result = requestSignup(appId);
                String cmd = "BUS_SIGNUP_TRIAL_TASK_DETAIL";
                if (result.isSuccess()) {
                    BusDispatcher.postSuccess(cmd);
                } else {
                    BusDispatcher.postFailure(cmd, result.getMessage());
                }
            }
        });
    }
}
