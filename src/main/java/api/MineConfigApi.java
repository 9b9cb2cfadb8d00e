package api;

import android.text.TextUtils;

import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.sdk.common.user.UserInfo;

import account.UserSession;
import net.ApiResult;
import net.BaseRequest;
import request.RequestBuilder;

/**
 * 个人中心配置请求
 */
public class MineConfigApi {
    /** The app's code gives no number for this command; chosen from the free range 90001+. */
    public static final int CMD = 90006;

    /** Gets the mine page's config, with the user's info when logged in (blocking). */
    public MineConfigResult request() {
        MineConfigResult result = new MineConfigResult(new RequestBuilder(CMD, MineConfigResp.class).send());
        UserInfo info = result.getResp() == null ? null : result.getResp().getUserInfo();
        // The answer carries no token; the session's user keeps theirs.
        if (info != null && UserSession.isLogin() && TextUtils.equals(info.getUserId(), UserSession.getUserId())) {
            info.setToken(UserSession.getUserToken());
        }
        return result;
    }

    /** 个人中心配置应答 */
    public static class MineConfigResult extends BaseRequest<MineConfigResp> {
        MineConfigResult(ApiResult result) {
            this.result = result;
        }

        /** The config, or null when the request failed. */
        public MineConfigResp getResp() {
            return isSuccess() ? getData() : null;
        }
    }
}
