/*
 * Gson-mapped result of a platform-coin deduction; the JSON key admoney maps to adMoney.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * 平台币抵扣结果
 */
public class CoinPayResult {
    @SerializedName("admoney")
    private int adMoney;

    public int getAdMoney() {
        return adMoney;
    }
}
