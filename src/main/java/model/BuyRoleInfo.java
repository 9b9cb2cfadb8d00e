/*
 * Gson-mapped answer for buying a role: the goods, the buying and selling tips, and msg, the text
 * for goods not on sale.
 */
package model;

import com.brivivia.android.common.entity.GoodsInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 购买角色信息：商品、买卖提示和不可购买时的说明
 */
public class BuyRoleInfo {
    @SerializedName("goods")
    private GoodsInfo goods;
    @SerializedName("tips")
    private String tips;
    @SerializedName("msg")
    private String msg; // 商品不在售时的说明

    public GoodsInfo getGoods() {
        return goods;
    }

    public String getTips() {
        return tips;
    }

    public String getMsg() {
        return msg;
    }
}
