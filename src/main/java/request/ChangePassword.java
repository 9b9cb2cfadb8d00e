package request;

import net.ApiResult;

/**
 * 凭手机短信验证码重设密码
 */
public class ChangePassword {
    /** The app's code gives no number for this command; chosen from the free range 90100+. */
    public static final int CMD = 90107;

    public ApiResult submit(String phone, String smsCode, String newPwd) {
        return new RequestBuilder(CMD).addParam("phone", phone).addParam("smscode", smsCode).addParam("pwd", newPwd).send();
    }
}
