/*
 * Uploads a profile head image as a multipart form and reports only success or failure on a bus
 * event. uploadHeadImage runs requestUploadHead on a background task, and that method forwards to
 * buildUploadHeadRequest for the blocking call.
 */
package app.api;

import com.brivivia.sdk.common.entity.ImageInfo;

import util.ApkUtils;

import java.io.File;

import okhttp3.MultipartBody;

import util.FileUtils;

import task.AsyncTaskRunner;

import network.ApiCall;
import network.ApiRequest;
import net.ApiResult;

import request.RequestFactory;

import request.BusDispatcher;

public class HeadImageApi {

    public static ApiResult buildUploadHeadRequest(String imgPath) {
        Class<ImageInfo> type = ImageInfo.class;

        File file = new File(imgPath);

        // The file is sent as two form fields, its extension and its content encoded to a string
        // by ApkUtils.encodeFile, rather than as a binary file part.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileext", FileUtils.getExtension(file.getAbsolutePath()))
                .addFormDataPart("filestream", ApkUtils.encodeFile(file.getAbsolutePath()))
                .build();
        ApiRequest request = RequestFactory.newBaseBuilder().useMultipart().command(116).setBody(requestBody).build();

        ApiCall.ApiCallBuilder byId = new ApiCall.ApiCallBuilder();
        byId.request(request);
        // Registers ImageInfo as the response type under the same command id that was set on the
        // request.
        ApiCall call = byId.withType(116, type).build();
        return call.execute();
    }

    public static ApiResult requestUploadHead(String imgPath) {
        return buildUploadHeadRequest(imgPath);
    }

    public static void uploadHeadImage(final String imgPath) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult result = requestUploadHead(imgPath);
                String cmd = "BUS_UPLOAD_HEAD_IMG";
                if (result.isSuccess()) {
                    // The parsed ImageInfo is not forwarded, so listeners receive only the success
                    // signal.
                    BusDispatcher.postSuccess(cmd);
                } else {
                    BusDispatcher.postFailure(cmd, result.getMessage());
                }
            }
        });
    }
}
