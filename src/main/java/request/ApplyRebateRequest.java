/*
 * Sends one rebate application as a blocking command and keeps the answer in the base request's
 * result, where the caller reads success.
 */
package request;

import com.brivivia.sdk.common.entity.RebateRecordInfo;

import net.BaseRequest;

/**
 * 提交返利申请：充值订单和接收返利的区服、角色
 */
public class ApplyRebateRequest extends BaseRequest<Object> {
    /** The app's code gives no number for this command. */
    public static final int CMD = 90413;

    /**
     * info must not be null, since its order number, server name and role name are read here;
     * returns this so calls can chain.
     */
    public ApplyRebateRequest request(String gameId, RebateRecordInfo info, int rebateType, String sessionToken) {
        result = new RequestBuilder(CMD).addParam("gameid", gameId).addParam("orderno", info.getOrderNo())
                .addParam("servername", info.getServerName()).addParam("rolename", info.getRoleName())
                .addParam("rebatetype", rebateType).addParam("token", sessionToken).send();
        return this;
    }
}
