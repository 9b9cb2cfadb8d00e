/*
 * Uploads a batch of local images one after another on a worker thread. Each image is first
 * compressed to JPEG within ImageConfig.maxSize and then sent through ImageUploadApi. The URLs of
 * successful uploads are gathered into a list that the completion callback reads. The uploading
 * flag blocks a second batch until that callback has run.
 */
package app.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.ImageInfo;
import constants.ImageConfig;
import base.BaseReceiver;
import app.api.ImageUploadApi;
import net.ApiResult;
import util.ImageCompressor;
import util.ToastUtils;
import task.AsyncTaskRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：图片上传Presenter
 */
public class ImageUploadPresenter extends BaseReceiver<ImageUploadPresenter.ImageUploadView> {

    /**
     * True from the start of uploadImages until its result callback finishes; while it is set,
     * further uploadImages calls return at once.
     */
    public boolean uploading;

    public ImageUploadPresenter(ImageUploadView view) {
        super(view);
    }

    public void uploadImages(final List<String> images) {
        if (uploading) {
            return;
        }
        this.uploading = true;
        view.showUploading();
        final List<String> urls = new ArrayList<>();

        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<ApiResult>() {
            @Override
            public ApiResult doInBackground() {
                ApiResult api = null;
                // Paths are handled in order, so urls keeps the order of the images, minus any
                // that failed. A failed upload is toasted and the loop moves on to the next image.
                for (String path : images) {
                    String compress = ImageCompressor.compress(path, ImageConfig.maxSize, Bitmap.CompressFormat.JPEG, true);
                    api = ImageUploadApi.uploadImageFile(compress);
                    if (api.isSuccess()) {
                        ImageInfo info = (ImageInfo) api.getData();
                        if (info != null && !TextUtils.isEmpty(info.getUrl())) {
                            urls.add(info.getUrl());
                        } else {
                            ToastUtils.show("上传图片异常");
                        }
                    } else {
                        ToastUtils.show(api.getMessage());
                    }
                }
                // Only the last image's result is returned; the callback decides from the
                // collected urls, not from this value.
                return api;
            }
        }, new AsyncTaskRunner.TaskCallback<ApiResult>() {
            @Override
            public void onResult(ApiResult imageUploadApi) {
                // Two or more urls go to onImagesUploaded, while zero or one reach
                // onSingleImageUploaded with no url passed. For example, three images with one
                // failure give two urls and call onImagesUploaded.
                if (urls.size() > 1) {
                    view.onImagesUploaded(urls);
                } else {
                    view.onSingleImageUploaded();
                }
                uploading = false;
            }
        });
    }

    public interface ImageUploadView {
        void showUploading();

        void onSingleImageUploaded();

        void onImagesUploaded(List<String> urls);

    }
}
