package request;

import com.brivivia.android.BuildConfig;

import account.UserSession;
import device.DeviceInfo;
import network.ApiRequest;

/**
 * 请求构造入口：填好公共参数（渠道、版本、设备、身份）的请求构造器
 */
public class RequestFactory {

    /** App ("box") commands, with the user's identity when logged in. */
    public static RequestFactoryBuilder newBuilder() {
        return new RequestFactoryBuilder(false, true);
    }

    /** SDK (user-centre) commands, with the user's identity when logged in. */
    public static RequestFactoryBuilder newBaseBuilder() {
        return new RequestFactoryBuilder(true, true);
    }

    /** SDK commands without identity; the caller passes what the command needs. */
    public static RequestFactoryBuilder newGuestBuilder() {
        return new RequestFactoryBuilder(true, false);
    }

    public static class RequestFactoryBuilder extends ApiRequest.ApiRequestBuilder {

        RequestFactoryBuilder(boolean sdk, boolean withUser) {
            common("channel", BuildConfig.FLAVOR);
            common("version", BuildConfig.VERSION_NAME);
            common("deviceid", DeviceInfo.getDeviceId());
            common("sdk", sdk ? 1 : 0);
            boolean login = withUser && UserSession.isLogin();
            common("userid", login ? UserSession.getUserId() : "");
            common("username", login ? UserSession.getUserName() : "");
            common("token", login ? UserSession.getUserToken() : "");
        }
    }
}
