/*
 * Binds an account and looks up the already-verified card name, with both network calls made in
 * handleBackgroundMessage and their results posted back to the view. bindAccount stores its four
 * inputs in public fields before queuing the bind message, and the background handler reads them
 * from there, so the fields must be set first. scheduleQuery queues a lookup 300 ms later that
 * reaches the view only when the verification state is 1.
 */
package app.mine;

import android.os.Message;

import base.BaseReceiver;
import request.AccountBindResult;
import request.AccountNameResult;
import account.UserSession;

/**
 * 账号绑定Presenter
 */
public class AccountBindPresenter extends BaseReceiver<AccountBindPresenter.AccountBindView> {

    public interface AccountBindView {
        void showBindLoading();

        void showNameInfo(String cardName, String cardNumber);

        void onBindSuccess(int regState, String cardName, String message);

        void showBindError(String msg);
    }

    private static final int ACTION_ACCOUNT_BINDS = 16;
    private static final int ACTION_ACCOUNT_BIND_QUERY = 17;

    /**
     * Last values passed to bindAccount; the bind step reads them from these fields rather than
     * from the message.
     */
    public String accountName;
    public String phone;
    public String cardName;
    public String cardNumber;

    public AccountBindPresenter(AccountBindView view) {
        super(view);
    }

    /**
     * 提交账号绑定
     */
    public void bindAccount(String accountName, String phone, String cardName, String cardNumber) {
        this.accountName = accountName;
        this.phone = phone;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        sendEmptyBackgroundMessage(ACTION_ACCOUNT_BINDS);
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        super.handleBackgroundMessage(msg);
        if (msg.what == ACTION_ACCOUNT_BINDS) {
            // Loading is posted before the blocking bind call so that it shows while the request
            // runs.
            post(new Runnable() {
                @Override
                public void run() {
                    view.showBindLoading();
                }
            });

            final AccountBindResult bindResult = new AccountBindResult().bind(accountName,
                    phone, cardName, cardNumber);
            if (bindResult.isSuccess()) {
                // On success the session's user info is marked registered and takes the submitted
                // card name and number, not the ones in the result, before the view is told.
                UserSession.getUserInfo().setIsIdentityReg(1);
                UserSession.getUserInfo().setCardName(cardName);
                UserSession.getUserInfo().setCardNumber(cardNumber);

                post(new Runnable() {
                    @Override
                    public void run() {
                        view.onBindSuccess(bindResult.getRegState(), bindResult.getCardName(), bindResult.getMessage());
                    }
                });
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.showBindError(bindResult.getMessage());
                    }
                });
            }
        } else if (msg.what == ACTION_ACCOUNT_BIND_QUERY) {
            String userId = UserSession.getUserId();
            String token = UserSession.getUserToken();
            final AccountNameResult accountNameResult = new AccountNameResult()
                    .query(userId, token);
            // A failure, or a verification state other than 1, leaves the view untouched; no error
            // is shown for this lookup.
            if (accountNameResult.isSuccess() && accountNameResult.getVerifyState() == 1) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.showNameInfo(accountNameResult.getCardName(), accountNameResult.getCardNumber());
                    }
                });
            }
        }
    }

    /**
     * 延时发送查询
     */
    public void scheduleQuery() {
        sendEmptyBackgroundMessageDelayed(ACTION_ACCOUNT_BIND_QUERY, 300L);
    }
}
