package presenter;

import com.brivivia.sdk.common.user.UserInfo;

import base.BaseReceiver;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 换绑手机：原手机与新手机的验证码一起提交
 */
public class ReBindPhonePresenter extends BaseReceiver<ReBindPhonePresenter.ReBindPhoneView> {
    /** The app's code gives no number for this command; chosen from the free range 90100+. */
    public static final int CMD = 90109;

    public interface ReBindPhoneView {
        void showLoading();

        void showError(String error);

        void onRebindSuccess(UserInfo user);
    }

    public ReBindPhonePresenter(ReBindPhoneView view) {
        super(view);
    }

    /** codes is the old phone's code followed by the new phone's. */
    public void rebindPhone(String username, String token, String newPhone, String codes) {
        view.showLoading();
        AsyncTaskRunner.execute(() -> {
            ApiResult result = new RequestBuilder(CMD, UserInfo.class).addParam("username", username)
                    .addParam("token", token).addParam("phone", newPhone).addParam("smscode", codes).send();
            post(() -> {
                if (!result.isSuccess()) {
                    view.showError(result.getMessage());
                    return;
                }
                // The answer carries no token: the session's stays with the user.
                UserInfo user = (UserInfo) result.getData();
                if (user != null) {
                    user.setToken(token);
                }
                view.onRebindSuccess(user);
            });
        });
    }
}
