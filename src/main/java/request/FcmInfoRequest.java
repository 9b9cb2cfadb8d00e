package request;

import com.brivivia.sdk.common.entity.FcmInfo;

import net.BaseRequest;

/**
 * 防沉迷状态查询：用户的防沉迷状态、下次查询间隔和子账号踢下线
 */
public class FcmInfoRequest extends BaseRequest<FcmInfo> {
    /** The app's code gives no number for this command. */
    public static final int CMD = 90120;

    /** Asks the server for the user's anti-addiction state (blocking). */
    public FcmInfoRequest request(String userNo, String userToken) {
        result = new RequestBuilder(CMD, FcmInfo.class).addParam("userno", userNo).addParam("usertoken", userToken).send();
        return this;
    }
}
