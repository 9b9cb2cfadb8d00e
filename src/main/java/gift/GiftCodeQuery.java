package gift;

import com.brivivia.sdk.common.entity.GiftInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.BaseRequest;
import request.RequestBuilder;

/**
 * 礼包码查询：当前用户在某游戏已领到的礼包码
 */
public class GiftCodeQuery extends BaseRequest<List<GiftInfo>> {
    /** The app's code gives no number for this command; chosen from the free range 90001+. */
    public static final int CMD = 90005;

    /** Gets up to count gifts of the game appId that the user holds a code for (blocking). */
    public GiftCodeQuery query(int count, String appId) {
        result = new RequestBuilder(CMD, TypeToken.getParameterized(List.class, GiftInfo.class).getType())
                .addParam("appid", appId)
                .addParam("pagesize", count)
                .send();
        return this;
    }
}
