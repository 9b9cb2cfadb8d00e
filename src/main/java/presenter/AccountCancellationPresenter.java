package presenter;

import base.BaseReceiver;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 注销账号：申请校验、身份验证、确认注销，结果交回页面
 */
public class AccountCancellationPresenter extends BaseReceiver<AccountCancellationPresenter.Callback> {
    /** The app's code gives no numbers for these commands; chosen from the free range 90100+. */
    public static final int CMD_CHECK = 90112;
    public static final int CMD_VERIFY = 90113;
    public static final int CMD_CANCEL = 90114;

    /** The screen and its four steps (apply, reminder, verify, result) talk through this. */
    public interface Callback {
        void startCheck();

        void onCheckResult(boolean success, String msg);

        void goToVerify();

        void startVerify(boolean isSend, String phoneOrEmail);

        void onVerifyResult(boolean success, String msg);

        void onCancelResult(boolean success, String msg);

        String getResultMessage();

        void onFinish();

        void setPageTitle(String title);
    }

    public AccountCancellationPresenter(Callback view) {
        super(view);
    }

    /** Whether the account may be cancelled now (the server's rules, e.g. no balance left). */
    public void check() {
        send(new RequestBuilder(CMD_CHECK), 1);
    }

    /** isSend: the value is the bound phone; otherwise the account name. */
    public void verify(boolean isSend, String phoneOrEmail) {
        send(new RequestBuilder(CMD_VERIFY).addParam("type", isSend ? 1 : 0).addParam("value", phoneOrEmail), 2);
    }

    public void cancelAccount() {
        send(new RequestBuilder(CMD_CANCEL), 3);
    }

    private void send(RequestBuilder request, int step) {
        AsyncTaskRunner.execute(() -> {
            ApiResult result = request.send();
            post(() -> {
                if (step == 1) {
                    view.onCheckResult(result.isSuccess(), result.getMessage());
                } else if (step == 2) {
                    view.onVerifyResult(result.isSuccess(), result.getMessage());
                } else {
                    view.onCancelResult(result.isSuccess(), result.getMessage());
                }
            });
        });
    }
}
