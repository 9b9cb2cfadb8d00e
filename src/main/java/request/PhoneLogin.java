package request;

/**
 * 手机号 + 短信验证码登录（新号码即注册）
 */
public class PhoneLogin extends LoginResult {
    /** The app's code gives no number for this command; chosen from the free range 90100+. */
    public static final int CMD = 90101;

    /** inviteCode may be null. */
    public LoginResult login(String phone, String smsCode, String inviteCode) {
        return send(CMD, "phone", phone, "smscode", smsCode, "invitecode", inviteCode);
    }
}
