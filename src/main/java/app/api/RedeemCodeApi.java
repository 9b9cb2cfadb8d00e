package app.api;

import net.BaseRequest;
import request.RequestBuilder;

/**
 * 游戏兑换码：把一个兑换码兑换到指定游戏的区服
 */
public class RedeemCodeApi {
    /** The app's code gives no number for this command. */
    public static final int CMD = 90408;

    /** Redeems the code for the game's server (blocking). */
    public RedeemCodeResult redeem(String code, String appId, String serverId) {
        RedeemCodeResult result = new RedeemCodeResult();
        result.send(new RequestBuilder(CMD).addParam("code", code).addParam("appid", appId).addParam("serverid", serverId));
        return result;
    }

    /** The outcome: success, or the server's message. */
    public static class RedeemCodeResult extends BaseRequest<Object> {
        void send(RequestBuilder builder) {
            result = builder.send();
        }
    }
}
