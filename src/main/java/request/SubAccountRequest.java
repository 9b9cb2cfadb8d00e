package request;

import com.brivivia.sdk.common.entity.SubAccountInfo;

import net.BaseRequest;

/**
 * 子账号查询：按小号的用户名取其信息（只查得到自己的小号）
 */
public class SubAccountRequest extends BaseRequest<SubAccountInfo> {
    /** The app's code gives no number for this command; chosen from the free range 91000+. */
    public static final int CMD = 91001;

    /** Blocking. */
    public SubAccountRequest request(String userName) {
        result = new RequestBuilder(CMD, SubAccountInfo.class).addParam("username", userName).submit();
        return this;
    }
}
