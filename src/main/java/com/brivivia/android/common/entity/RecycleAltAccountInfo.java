/*
 * Gson-mapped record of an alt account that can be recycled or redeemed, adding a data id and a
 * coin amount to the fields it inherits from OpAltAccountInfo.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.OpAltAccountInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 可回收或可赎回的小号
 */
public class RecycleAltAccountInfo extends OpAltAccountInfo {
    @SerializedName("dataid")
    private String dataId;
    /**
     * The coin amount is kept as the string sent in JSON, not as a number.
     */
    @SerializedName("coin")
    private String coin; // 回收所得或赎回所需的平台币

    public String getDataId() {
        return dataId;
    }

    public String getCoin() {
        return coin;
    }
}
