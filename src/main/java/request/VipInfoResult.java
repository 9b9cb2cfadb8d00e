package request;

import com.brivivia.sdk.common.entity.VipInfo;

import net.BaseRequest;

/**
 * 会员信息：用户的会员状态、购买选项和特权
 */
public class VipInfoResult extends BaseRequest<VipInfo> {
    /** The app's code gives no number for this command. */
    public static final int CMD = 90430;

    public VipInfoResult requestVipInfo() {
        result = new RequestBuilder(CMD, VipInfo.class).send();
        return this;
    }
}
