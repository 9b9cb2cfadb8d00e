package request;

/**
 * 用账号和 token 登录（注册后、盒子账号同步后）
 */
public class TokenLogin extends LoginResult {

    /** userId and pid may be empty: the token alone names the account. */
    public TokenLogin login(String username, String token, String userId, String pid) {
        send(SdkTokenLogin.CMD, "username", username, "token", token, "userid", userId, "pid", pid);
        return this;
    }
}
