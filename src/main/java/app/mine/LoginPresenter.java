/*
 * Runs an account and password login on the background handler and reports to the view through
 * posted runnables: showLoading, then onLoginSuccess with the user info or showError with the
 * server message.
 */
package app.mine;

import android.os.Message;

import com.brivivia.sdk.common.user.UserInfo;

import base.BaseReceiver;
import request.LoginRequest;

public class LoginPresenter extends BaseReceiver<LoginPresenter.LoginView>
{

    public String account;
    public String password;
    public String deviceId;
    public String channel;

    public LoginPresenter(LoginView view)
    {
        super(view);
    }

    /**
     * Arguments are kept in fields for the background handler to read, so a second call before
     * message 16 is handled replaces the first call's values.
     */
    public void login(String account, String password, String deviceId, String channel)
    {
        this.account = account;
        this.password = password;
        this.deviceId = deviceId;
        this.channel = channel;
        sendEmptyBackgroundMessage(16);
    }

    @Override
    public void handleBackgroundMessage(Message message)
    {
        super.handleBackgroundMessage(message);
        if (message.what == 16)
        {
            // View calls are posted rather than made directly because this method runs on the
            // background thread.
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    view.showLoading();
                }
            });
            // The request's result is read on the next line, so this background thread waits here
            // for the server's answer.
            final LoginRequest result = new LoginRequest().request(account, password, deviceId, channel);
            if (result.isSuccess())
            {
                post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        view.onLoginSuccess(result.getData());
                    }
                });
            }
            else
            {
                post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        view.showError(result.getMessage());
                    }
                });
            }
        }
    }

    public interface LoginView
    {
        void showLoading();

        void showError(String msg);

        void onLoginSuccess(UserInfo userInfo);
    }
}
