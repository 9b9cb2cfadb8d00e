/*
 * Uploads local images and collects their server URLs. uploadImageList walks the paths in order
 * and keeps entries that already start with "http". It sends every other path through
 * compressAndUpload, which compresses the image to JPEG and posts the file with uploadImageFile.
 * The first failure stops the walk. UploadResult then carries either the URL list or the failure
 * message.
 */
package app.api;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.ImageInfo;

import constants.ImageConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import util.FileUtils;

import util.ImageCompressor;

import network.ApiCall;
import network.ApiRequest;
import net.ApiResult;

import request.RequestFactory;

public class ImageUploadApi {

    public static ApiResult uploadImageFile(String filePath) {
        File file = new File(filePath);
        String fileName = FileUtils.getFileName(file.getAbsolutePath());
        // The media type comes from the file's MIME type and the part's name from the file name,
        // so the multipart part carries the original file name.
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse(FileUtils.getMimeType(file.getAbsolutePath())), file);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, fileRequestBody).build();
        ApiRequest request = RequestFactory.newBuilder().useMultipart().command(10613).setBody(requestBody).build();
        ApiCall.ApiCallBuilder builder = new ApiCall.ApiCallBuilder();
        builder.request(request);
        ApiCall call = builder.withType(10613, ImageInfo.class).build();
        return call.execute();
    }

    public static ApiResult compressAndUpload(String imgPath) {
        // The compressed file path returned by ImageCompressor is uploaded, not the original path.
        String file = ImageCompressor.compress(imgPath,
                ImageConfig.compressSize, Bitmap.CompressFormat.JPEG, true);
        return uploadImageFile(file);
    }

    public static UploadResult uploadImageList(List<String> imageList) {
        // A null or empty list counts as success with null urls rather than an empty list.
        if (imageList == null || imageList.size() == 0) {
            return UploadResult.ofUrls(null);
        }
        List<String> imgUrlList = new ArrayList<>();
        for (String imgPath : imageList) {
            // Empty paths add no URL, so the output can be shorter than the input. For example, a
            // list of one local path, one empty string and one path starting with http yields two
            // URLs if the upload succeeds.
            if (TextUtils.isEmpty(imgPath)) {
                continue;
            }
            // 已是网络地址的直接使用
            if (imgPath.startsWith("http")) {
                imgUrlList.add(imgPath);
                continue;
            }
            ApiResult result = compressAndUpload(imgPath);
            if (result.isSuccess()) {
                ImageInfo imageInfo = (ImageInfo) result.getData();
                // A successful call that returns no URL is still treated as a failure, with a
                // fixed error message.
                if (imageInfo == null || TextUtils.isEmpty(imageInfo.getUrl())) {
                    return UploadResult.ofError("上传图片异常");
                }
                imgUrlList.add(imageInfo.getUrl());
            } else {
                return UploadResult.ofError(result.getMessage());
            }
        }
        return UploadResult.ofUrls(imgUrlList);
    }

    /**
     * ofError sets success to false and keeps urls null; ofUrls sets success to true and keeps the
     * message empty.
     */
    public static class UploadResult {
        public boolean success = false;

        public String message = "";

        public List<String> urls = null;

        public static UploadResult ofError(String message) {
            UploadResult result = new UploadResult();
            result.success = false;
            result.message = message;
            return result;
        }

        public static UploadResult ofUrls(List<String> list) {
            UploadResult result = new UploadResult();
            result.success = true;
            result.urls = list;
            return result;
        }
    }
}
