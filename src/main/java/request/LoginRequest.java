/*
 * Logs in with account and password like the password-login command, also sending the device id
 * and channel.
 */
package request;

import com.brivivia.sdk.common.user.UserInfo;

import net.BaseRequest;

/**
 * 账号密码登录（带设备与渠道）
 */
public class LoginRequest extends BaseRequest<UserInfo> {

    /**
     * Blocking; reuses PasswordLogin.CMD with two extra parameters and returns this for chaining.
     */
    public LoginRequest request(String account, String password, String deviceId, String channel) {
        result = new RequestBuilder(PasswordLogin.CMD, UserInfo.class).addParam("username", account)
                .addParam("pwd", password).addParam("deviceid", deviceId).addParam("channel", channel).send();
        return this;
    }
}
