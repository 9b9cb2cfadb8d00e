package request;

/**
 * 用保存的 token 登录（账号页的记住密码、SDK 取得的盒子账号）
 */
public class SdkTokenLogin extends LoginResult {
    /** The app's code gives no number for this command; chosen from the free range 90100+. */
    public static final int CMD = 90103;

    /** pid is the account name; the server renews the token. */
    public LoginResult login(String pid, String token, String userId) {
        return send(CMD, "username", pid, "token", token, "userid", userId);
    }

    /** A refused token is no use any more: the caller drops the saved one. */
    public boolean shouldShowToast() {
        return !isSuccess();
    }
}
