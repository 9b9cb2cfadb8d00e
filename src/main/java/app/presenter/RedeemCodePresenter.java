/*
 * Redeems a code for a game and server. redeem shows a loading state, calls RedeemCodeApi on a
 * worker thread and reports the result to the view. On failure it toasts the server message.
 * Results that arrive after the activity has closed are dropped.
 */
package app.presenter;

import app.api.RedeemCodeApi;
import com.brivivia.sdk.common.utils.ActivityUtils;
import base.BaseReceiver;
import util.ToastUtils;
import task.AsyncTaskRunner;

public class RedeemCodePresenter extends BaseReceiver<RedeemCodePresenter.RedeemCodeView> {

    public RedeemCodePresenter(RedeemCodeView view) {
        super(view);
    }

    public void redeem(final String code, final String appId, final String serverId) {
        view.showRedeemLoading();
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<RedeemCodeApi.RedeemCodeResult>() {
            @Override
            public RedeemCodeApi.RedeemCodeResult doInBackground() {
                return new RedeemCodeApi().redeem(code, appId, serverId);
            }
        }, new AsyncTaskRunner.TaskCallback<RedeemCodeApi.RedeemCodeResult>() {
            @Override
            public void onResult(RedeemCodeApi.RedeemCodeResult redeemCodeResult) {
                //活动页面有效
                if (!ActivityUtils.isActivityAlive(view)) {
                    return;
                }
                // onRedeemSuccess gets back the appId given to redeem, so the view knows which
                // game the code applied to.
                if (redeemCodeResult.isSuccess()) {
                    view.onRedeemSuccess(appId);
                } else {
                    ToastUtils.show(redeemCodeResult.getMessage());
                    view.onRedeemFailed();
                }
            }
        });
    }

    public interface RedeemCodeView {

        public void showRedeemLoading();

        public void onRedeemSuccess(String appId);

        public void onRedeemFailed();
    }

}
