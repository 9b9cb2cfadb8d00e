/*
 * Fetches one app's details by id on the calling thread. fetchAppDetail sends the request and
 * copies the success flag, message and parsed AppInfo into an AppDetailResult for the caller.
 */
package app.api;

import com.brivivia.sdk.common.entity.AppInfo;

import net.ApiResult;

import request.RequestBuilder;

public class AppDetailApi {

    /**
     * Defaults are false and an empty message, so a holder that is never filled reports failure.
     */
    public static class AppDetailResult {
        public boolean success = false;
        public String message = "";
        public AppInfo app;

        public AppInfo getApp() {
            return app;
        }

        public String getMessage() {
            return message;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setApp(AppInfo app) {
            this.app = app;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    public static AppDetailResult fetchAppDetail(String appId) {
        ApiResult apiResult = new RequestBuilder(10701, AppInfo.class)
                .addParam("id", "" + appId)
                .send();
        AppDetailResult result = new AppDetailResult();
        result.setSuccess(apiResult.isSuccess());
        result.setMessage(apiResult.getMessage());
        // The cast relies on AppInfo being the type registered with the builder; a null payload
        // stays null through the cast.
        result.setApp((AppInfo) apiResult.getData());
        return result;
    }
}
