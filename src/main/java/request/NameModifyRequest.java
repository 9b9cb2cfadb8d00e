package request;

import app.api.GoodsTradeService;
import net.BaseRequest;

/**
 * 角色改名请求（同步）
 */
public class NameModifyRequest extends BaseRequest<Object> {

    /** Renames the role of the goods the user bought (blocking). */
    public NameModifyRequest modifyName(String goodsId, String name) {
        result = new RequestBuilder(GoodsTradeService.CMD_MODIFY_ROLE_NAME).addParam("func", GoodsTradeService.ROLE_NAME_TYPE)
                .addParam("goodsid", goodsId).addParam("rolename", name).send();
        return this;
    }
}
