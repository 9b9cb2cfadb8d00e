package request;

/**
 * 友盟一键登录：运营商 token 换取账号
 */
public class UmengLogin extends LoginResult {
    /** The app's code gives no number for this command; chosen from the free range 90100+. */
    public static final int CMD = 90104;

    public LoginResult login(String uToken, String appKey) {
        return send(CMD, "token", uToken, "umappkey", appKey);
    }
}
