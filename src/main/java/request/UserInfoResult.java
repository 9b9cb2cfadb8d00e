package request;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.ActivityPopup;
import com.brivivia.sdk.common.user.UserInfo;

import account.UserSession;
import net.BaseRequest;

/**
 * 当前用户信息请求：成功时刷新本地保存的用户
 */
public class UserInfoResult extends BaseRequest<UserInfo> {
    /** The app's code gives no number for this command; chosen from the free range 90001+. */
    public static final int CMD = 90004;
    /** The caller's activity pop-up of a type; no number in the app's code, chosen from 91000+. */
    public static final int CMD_POPUP = 91000;

    /** Fetches the logged-in user's info (blocking) and keeps it in the session. */
    public UserInfoResult fetch() {
        result = new RequestBuilder(CMD, UserInfo.class).send();
        UserInfo info = getData();
        // The answer carries no token; keep the session's, and drop an answer for a user no longer logged in.
        if (isSuccess() && info != null && UserSession.isLogin()
                && TextUtils.equals(info.getUserId(), UserSession.getUserId())) {
            info.setToken(UserSession.getUserToken());
            UserSession.setUserInfo(info);
        }
        return this;
    }

    /** Fetches the caller's activity pop-up of the type (blocking); a type with none answers a failure. */
    public UserInfoResult requestPopup(int type) {
        result = new RequestBuilder(CMD_POPUP, ActivityPopup.class).addParam("type", type).send();
        return this;
    }

    /** The pop-up after requestPopup, or null. */
    public ActivityPopup getPopup() {
        return result != null && result.getData() instanceof ActivityPopup ? (ActivityPopup) result.getData() : null;
    }
}
