/*
 * Loads the whole welfare centre page in one request through AsyncTaskRunner, then hands the
 * parsed WelfareCenterData to the view or reports a failure.
 */
package mvp;

import base.BasePresenter;
import entity.WelfareCenterData;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 福利中心 Presenter
 */
public class WelfareCenterPresenter extends BasePresenter<WelfareCenterPresenter.WelfareCenterView> {
    /** The whole welfare centre page, as WelfareCenterData. */
    public static final int CMD_WELFARE_CENTER = 90014;

    public WelfareCenterPresenter(WelfareCenterView view) {
        super(view);
    }

    public void requestWelfareCenter() {
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_WELFARE_CENTER, WelfareCenterData.class).send(),
                (ApiResult result) -> {
                    // A success whose answer lacks this command's value reaches the view as null
                    // data.
                    if (result.isSuccess()) {
                        view.onWelfareCenterLoaded((WelfareCenterData) result.getData());
                    } else {
                        view.onWelfareCenterFailed();
                    }
                });
    }

    /**
     * Implemented by the screen; each request calls exactly one of these two methods.
     */
    public interface WelfareCenterView {
        void onWelfareCenterLoaded(WelfareCenterData data);

        void onWelfareCenterFailed();
    }
}
