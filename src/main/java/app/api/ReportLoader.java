/*
 * Submits a user report. The images are uploaded first through ImageUploadApi, and only after a
 * successful upload is command 10618 sent with the text fields and the returned image URLs. Every
 * outcome ends in exactly one post on the send-report tag: success, the report's failure message,
 * or the upload's failure message. submitReportAsync just runs submitReport on AsyncTaskRunner.
 */
package app.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import task.AsyncTaskRunner;
import request.BusDispatcher;
import network.ApiCall;
import network.ApiRequest;
import net.ApiResult;
import request.RequestFactory;

public class ReportLoader {

    /**
     * images moves to the first position when forwarded to submitReport.
     */
    public static void submitReportAsync(final String gameName, final String platformName, final String url, final String discount, final String contact, final List<String> images) {
        AsyncTaskRunner.execute(new Runnable() {

            @Override
            public void run() {
                submitReport(images, gameName, platformName, url, discount, contact);
            }
        });
    }

    // 先上传图片，再提交举报内容
    public static void submitReport(List images, String gameName, String platformName, String url, String discount, String contact) {
        ImageUploadApi.UploadResult result = ImageUploadApi.uploadImageList(images);
        if (result.success) {
            List<String> uploaded = result.urls;
            // A null URL list becomes empty, so img is sent as the JSON text [] instead.
            List urls = uploaded == null ? new ArrayList<>() : uploaded;
            ApiRequest build = RequestFactory.newBuilder().request()
                    .command(10618)
                    .put("gamename", gameName == null ? "" : gameName)
                    .put("platformname", platformName == null ? "" : platformName)
                    .put("url", url == null ? "" : url)
                    .put("discount", discount == null ? "" : discount)
                    .put("contact", contact == null ? "" : contact)
                    .put("img", new JSONArray(urls).toString())
                    .build();
            ApiResult apiResult = new ApiCall.ApiCallBuilder().request(build).build().execute();
            if (apiResult.isSuccess()) {
                BusDispatcher.postSuccess("SendReportDL_TARGET_SEND_REPORT");
            } else {
                BusDispatcher.postFailure("SendReportDL_TARGET_SEND_REPORT", apiResult.getMessage());
            }
            return;
        }
        // The upload failed, so the report itself is never sent.
        BusDispatcher.postFailure("SendReportDL_TARGET_SEND_REPORT", result.message);
    }
}
