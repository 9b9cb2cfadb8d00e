/*
 * Gson-mapped exchange result; getList returns null, not an empty list, when the answer has no
 * list.
 */
package model;

import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 兑换结果：兑换得到的礼包码列表（没有时为 null）
 */
public class ExchangeCodeResult {
    @SerializedName("list")
    private List<ExchangeCodeInfo> list;

    public List<ExchangeCodeInfo> getList() {
        return list;
    }
}
