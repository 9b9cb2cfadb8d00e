package request;

import com.brivivia.sdk.common.user.UserInfo;

import net.BaseRequest;

/**
 * 登录结果：成功时带回用户信息（含 token）
 */
public class LoginResult extends BaseRequest<UserInfo> {

    /** Sends the login command with its params (blocking) and keeps the answer. */
    protected LoginResult send(int cmd, Object... keyValues) {
        RequestBuilder builder = new RequestBuilder(cmd, UserInfo.class);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                builder.addParam((String) keyValues[i], keyValues[i + 1]);
            }
        }
        result = builder.send();
        return this;
    }

    /** The logged-in user, or null when the login failed. */
    public UserInfo getUserInfo() {
        return isSuccess() ? getData() : null;
    }
}
