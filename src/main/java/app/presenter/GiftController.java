/*
 * Loads one gift by id and reports the outcome to a GiftView. loadGift shows loading, runs a
 * GiftRequest in AsyncTaskRunner's doInBackground step, and in the result callback checks that the
 * view is still alive before passing on the data or showing the failure message.
 */
package app.presenter;

import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import base.BaseReceiver;
import request.GiftRequest;
import task.AsyncTaskRunner;

public class GiftController extends BaseReceiver<GiftController.GiftView> {

    public GiftController(GiftView listener) {
        super(listener);
    }

    public void loadGift(final String giftId) {
        view.showLoading();
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<GiftRequest>() {
            @Override
            public GiftRequest doInBackground() {
                // The request object itself is returned, so the callback can read its success
                // flag, data and message.
                return new GiftRequest().request(giftId);
            }
        }, new AsyncTaskRunner.TaskCallback<GiftRequest>() {
            @Override
            public void onResult(GiftRequest result) {
                // When the view is gone, neither callback nor toast runs and the result is
                // dropped.
                if (ActivityUtils.isActivityAlive(view)) {// 如果该界面不存在，则不处理
                    if (result.isSuccess()) {
                        view.onGiftLoaded(result.getData());
                    } else {
                        showToast(result.getMessage());
                        view.onGiftFailed();
                    }
                }
            }
        });
    }

    public interface GiftView {

        void showLoading();

        void onGiftLoaded(GiftInfo giftInfo);

        void onGiftFailed();
    }
}
