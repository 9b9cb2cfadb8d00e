/*
 * Presenter for daily sign-in. Each request is sent through AsyncTaskRunner, and its ApiResult is
 * handled in a second callback that first checks that the view's activity is still alive.
 * requestSignInInfo loads the current state. signIn first tells the view it started, then sends
 * the sign-in, and on success syncs the new score into the logged-in user's info before reporting
 * to the view.
 */
package mvp;

import android.content.Intent;

import com.brivivia.android.common.entity.SignInInfo;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.ActivityUtils;

import java.util.List;

import account.UserSession;
import base.BasePresenter;
import entity.SignInData;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BroadcastUtils;
import util.ToastUtils;

/**
 * 每日签到 Presenter：查询签到信息和签到
 */
public class SignInPresenter extends BasePresenter<SignInPresenter.SignInView> {
    /** The user's sign-in state, as SignInData. */
    public static final int CMD_SIGN_IN_INFO = 90503;
    /** Signs in for today; answers SignInData after the sign-in, or fails when already signed. */
    public static final int CMD_SIGN_IN = 90504;

    public SignInPresenter(SignInView view) {
        super(view);
    }

    public void requestSignInInfo() {
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_SIGN_IN_INFO, SignInData.class).send(),
                (ApiResult result) -> {
                    // Drops the result when the view's activity is gone, so no callback reaches a
                    // finished screen.
                    if (!ActivityUtils.isActivityAlive(view)) {
                        return;
                    }
                    SignInData data = (SignInData) result.getData();
                    // A success that carries no SignInData also counts as a failure.
                    if (result.isSuccess() && data != null) {
                        view.onSignInInfoLoaded(data.score, data.signInTodayNum, data.rule, data.tips, data.signNum, data.signList);
                    } else {
                        view.onLoadSignInInfoFailed();
                    }
                });
    }

    /** A failure shows the server's message, e.g. when today is already signed. */
    public void signIn() {
        // Called before the request so the view can show progress. The request then ends in
        // onSignInSuccess or onSignInFailed, unless the activity has died by then.
        view.onSignInStart();
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_SIGN_IN, SignInData.class).send(),
                (ApiResult result) -> {
                    if (!ActivityUtils.isActivityAlive(view)) {
                        return;
                    }
                    SignInData data = (SignInData) result.getData();
                    if (!result.isSuccess() || data == null) {
                        view.onSignInFailed();
                        ToastUtils.show(result.getMessage());
                        return;
                    }
                    // The score is written only when it differs, so an unchanged score sends no
                    // USER_INFO_CHANGED broadcast; the long score is narrowed to int for the user
                    // info.
                    if (UserSession.isLogin() && UserSession.getUserInfo().getScore() != data.score) {
                        UserSession.getUserInfo().setScore((int) data.score);
                        BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
                    }
                    // The success message shown here is the server's msg, not a field of the data.
                    view.onSignInSuccess(data.score, data.signInTodayNum, result.getMessage(), data.tips, data.signNum, data.signList);
                });
    }

    public interface SignInView {
        void onSignInInfoLoaded(long score, int signInTodayNum, String signRule, String tips, int signNum, List<SignInInfo> signList);

        void onLoadSignInInfoFailed();

        void onSignInStart();

        void onSignInSuccess(long score, int signInTodayNum, String msg, String tips, int signNum, List<SignInInfo> signList);

        void onSignInFailed();
    }
}
