package app.presenter;

import android.text.TextUtils;

import java.util.List;

import app.api.ImageUploadApi;
import base.BasePresenter;
import j0.SubmitResult;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.ToastUtils;

/**
 * 发表内容 Presenter：先上传图片，再提交标题、正文和图片地址
 */
public class SubmitContentPresenter extends BasePresenter<SubmitContentPresenter.Listener> {
    /** Publishes content of a type (4 a strategy) for the user; the answer is a SubmitResult. */
    public static final int CMD_SUBMIT = 90209;

    public SubmitContentPresenter(Listener view) {
        super(view);
    }

    /**
     * type: 4 strategy; contentId: what the content belongs to (may be null); score: a rating, 0 for none.
     * Local images are uploaded first; a failed upload stops the submit.
     */
    public void submit(int type, String contentId, String appId, String title, String content, List<String> images,
                       float score) {
        view.onSubmitStart();
        AsyncTaskRunner.execute(() -> {
            ImageUploadApi.UploadResult upload = ImageUploadApi.uploadImageList(images);
            if (!upload.success) {
                return ApiResult.failure(upload.message);
            }
            return new RequestBuilder(CMD_SUBMIT, SubmitResult.class).addParam("type", type)
                    .addParam("contentid", contentId == null ? "" : contentId).addParam("appid", appId)
                    .addParam("title", title).addParam("content", content)
                    .addParam("images", upload.urls == null ? "" : TextUtils.join(",", upload.urls))
                    .addParam("score", score).send();
        }, (ApiResult result) -> {
            if (result.isSuccess()) {
                view.onSubmitResult((SubmitResult) result.getData());
                view.onSubmitSuccess();
            } else {
                ToastUtils.show(result.getMessage());
                view.onSubmitFailed();
            }
        });
    }

    public interface Listener {
        void onSubmitStart();

        void onSubmitResult(SubmitResult result);

        void onSubmitSuccess();

        void onSubmitFailed();
    }
}
