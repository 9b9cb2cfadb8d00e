package request;

import com.brivivia.sdk.common.user.UserInfo;

import net.BaseRequest;

/**
 * 账号注册：成功时带回新账号和登录用的 token
 */
public class RegisterRequest extends BaseRequest<UserInfo> {
    /** The app's code gives no number for this command; chosen from the free range 90100+. */
    public static final int CMD = 90106;

    public RegisterRequest register(String username, String password) {
        result = new RequestBuilder(CMD, UserInfo.class).addParam("username", username).addParam("pwd", password).send();
        return this;
    }
}
