/*
 * Read-only result of a points exchange, filled by Gson from the JSON keys in the annotations;
 * getCode tells how the item is handed over and getMessage carries the matching detail.
 */
package bean;

import com.brivivia.android.common.entity.IntegralGoodsInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 积分兑换结果（命令 11103）
 */
public class ExchangeResult {
    @SerializedName("code")
    private int code; // 兑换方式: 1 实物/虚拟物品, 2 兑换码, 3 话费
    @SerializedName("message")
    private String message; // 兑换说明, 如兑换码或发放说明
    @SerializedName("score")
    private long score; // 兑换后的积分
    @SerializedName("goods")
    private IntegralGoodsInfo goods; // 兑换后的商品(库存已减)

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getScore() {
        return score;
    }

    public IntegralGoodsInfo getGoods() {
        return goods;
    }
}
