package request;

/**
 * 账号（用户名或手机号）+ 密码登录
 */
public class PasswordLogin extends LoginResult {
    /** The app's code gives no number for this command; chosen from the free range 90100+. */
    public static final int CMD = 90102;

    public LoginResult login(String account, String pwd) {
        return send(CMD, "username", account, "pwd", pwd);
    }
}
