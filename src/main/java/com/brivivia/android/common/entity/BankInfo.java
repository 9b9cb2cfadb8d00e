/*
 * Gson fills the three public fields from the keys name, bankname and bankcard; there are no
 * getters.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 提现银行卡：持卡人、开户行和（打码的）卡号
 */
public class BankInfo {
    @SerializedName("name")
    public String name;
    @SerializedName("bankname")
    public String bankName;
    @SerializedName("bankcard")
    public String bankCard;
}
