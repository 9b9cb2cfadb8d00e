/*
 * Validates and submits feedback. submitFeedback checks the input, then queues background message
 * 17. That handler submits the stored contact and content and sends a success or failure message,
 * which handleMessage turns into a view call.
 */
package app.mine;

import android.os.Message;
import android.text.TextUtils;

import base.BaseReceiver;
import net.ApiResult;
import request.FeedbackRequest;

/**
 * 意见反馈Presenter
 */
public class FeedbackPresenter extends BaseReceiver<FeedbackPresenter.FeedbackView> {

    public interface FeedbackView {
        void showFeedbackLoading();

        void onFeedbackSuccess();

        void onFeedbackFailed();
    }

    private static final int ACTION_FEEDBACK_SUCCESS = 1;
    private static final int ACTION_FEEDBACK_FAILED = 2;

    /**
     * Set by every submitFeedback call, even one that validation rejects; the background submit
     * reads them.
     */
    public String contact;
    public String content;

    public FeedbackPresenter(FeedbackView view) {
        super(view);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case ACTION_FEEDBACK_SUCCESS:
                view.onFeedbackSuccess();
                break;
            case ACTION_FEEDBACK_FAILED:
                view.onFeedbackFailed();
                break;
        }
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        super.handleBackgroundMessage(msg);

        if (msg.what == 17) {
            ApiResult result = new FeedbackRequest().submit(contact, content);
            if (result.isSuccess()) {
                sendMessage(ACTION_FEEDBACK_SUCCESS);
            } else {
                // On failure the view is told first, and the server's message is toasted
                // afterwards.
                sendMessage(ACTION_FEEDBACK_FAILED);
                showToast(result.getMessage());
            }
        }
    }

    /**
     * 提交意见反馈
     *
     * @param contact 联系方式
     * @param content 反馈内容
     */
    public void submitFeedback(String contact, String content) {
        this.contact = contact;
        this.content = content;

        // Contact is checked before content, so when both are empty only the contact prompt is
        // shown and no request is made.
        if (TextUtils.isEmpty(contact)) {
            showToast("请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(this.content)) {
            showToast("请输入反馈内容");
            return;
        }
        view.showFeedbackLoading();
        sendEmptyBackgroundMessage(17);
    }
}
