/*
 * Fetches the form configuration for an issue type and submits completed issues with attached
 * images, posting each outcome on a named bus event. submitIssue first runs uploadImagesAndFill,
 * which replaces each file field in paramMap with a JSON array of uploaded URLs. Only after that
 * does it copy every param into the submit request. The async entry points run these blocking
 * methods on background tasks.
 */
package app.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivivia.android.common.entity.IssueConfigInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import task.AsyncTaskRunner;

import network.ApiCall;
import network.ApiRequest;
import net.ApiResult;

import request.RequestFactory;

import request.BusDispatcher;

public class IssueApi {

    public static ApiResult buildIssueConfigRequest(String typeId) {
        RequestFactory.RequestFactoryBuilder builder = RequestFactory.newBuilder();
        // A null type id is sent as an empty string rather than left out.
        builder.request().command(16102).put("typeid", typeId == null ? "" : typeId);
        ApiRequest request = builder.build();
        ApiCall.ApiCallBuilder byId = new ApiCall.ApiCallBuilder();
        byId.request(request);
        Type type = new TypeToken<ArrayList<IssueConfigInfo>>() {
        }.getType();
        byId.withType(16102, type);
        ApiCall call = byId.build();
        return call.execute();
    }

    public static void loadIssueFormConfig(String typeId) {
        String busName = "IssueDL_BUS_GET_ISSUE_FORM_CONFIG";
        ApiResult result = buildIssueConfigRequest(typeId);
        if (result.isSuccess()) {
            // The payload is posted as a raw ArrayList whose entries were parsed as
            // IssueConfigInfo by the registered TypeToken.
            BusDispatcher.post(busName, (ArrayList) result.getData());
        } else {
            BusDispatcher.postFailure(busName, result.getMessage());
        }
    }

    public static void submitIssue(HashMap<String, String> paramMap, HashMap<String, String> fileList, String typeId) {
        String busName = "IssueDL_BUS_TARGET_SUBMIT_ISSUE";
        // The upload has to finish before the request is built, because it rewrites the paramMap
        // entries that the loop below copies. A failed upload posts its message and sends no
        // submit request.
        ImageUploadApi.UploadResult uploadResult = uploadImagesAndFill(paramMap, fileList);
        if (!uploadResult.success) {
            BusDispatcher.postFailure(busName, uploadResult.message);
            return;
        }
        ApiRequest.ApiRequestBuilder builder = RequestFactory.newBuilder().request().command(16103).put("typeid", typeId);
        for (String key : paramMap.keySet()) {
            builder.put(key, paramMap.get(key));
        }
        ApiRequest request = builder.build();
        ApiCall.ApiCallBuilder byId = new ApiCall.ApiCallBuilder();
        byId.request(request);
        ApiCall call = byId.build();
        ApiResult result = call.execute();
        if (result.isSuccess()) {
            BusDispatcher.postSuccess(busName);
        } else {
            BusDispatcher.postFailure(busName, result.getMessage());
        }
    }

    /**
     * Each fileList value is parsed as a JSON array string of local paths. For example, key "pics"
     * holding two paths becomes a paramMap entry "pics" holding a JSON array of the two uploaded
     * URLs. paramMap is changed in place, so the caller's map changes too.
     */
    public static ImageUploadApi.UploadResult uploadImagesAndFill(@NonNull HashMap<String, String> paramMap, HashMap<String, String> fileList) {
        if (fileList == null || fileList.size() == 0) {
            return ImageUploadApi.UploadResult.ofUrls(null);
        }
        for (String key : fileList.keySet()) {
            try {
                String pathsJson = fileList.get(key);
                JSONArray jsonArray = new JSONArray(pathsJson);
                List<String> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    String imgPath = jsonArray.optString(i);
                    ApiResult result = ImageUploadApi.compressAndUpload(imgPath);
                    // The first failed upload aborts the whole call, and keys already rewritten in
                    // paramMap stay rewritten.
                    if (!result.isSuccess()) {
                        return ImageUploadApi.UploadResult.ofError(result.getMessage());
                    }
                    ImageInfo imageInfo = (ImageInfo) result.getData();
                    if (imageInfo == null || TextUtils.isEmpty(imageInfo.getUrl())) {
                        return ImageUploadApi.UploadResult.ofError("上传图片异常");
                    }
                    list.add(imageInfo.getUrl());
                }
                JSONArray array2 = new JSONArray(list);
                paramMap.put(key, array2.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Success carries no URLs, because they are stored only in paramMap.
        return ImageUploadApi.UploadResult.ofUrls(null);
    }

    public static void loadIssueConfigAsync(String typeId) {
        AsyncTaskRunner.execute(() -> loadIssueFormConfig(typeId));
    }

    /**
     * paramMap is rewritten on the background thread by uploadImagesAndFill while the caller still
     * holds a reference to it.
     */
    public static void submitIssueAsync(String typeId, @NonNull HashMap<String, String> paramMap, HashMap<String, String> fileList) {
        AsyncTaskRunner.execute(() -> submitIssue(paramMap, fileList, typeId));
    }
}
