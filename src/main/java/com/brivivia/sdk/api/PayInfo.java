/*
 * Plain holder for a payment's amount, the goods id and an ad amount. Each field is read and
 * written through plain accessors, with no checks on the values.
 */
package com.brivivia.sdk.api;

/**
 * 支付信息：金额（分）和所购商品
 */
public class PayInfo {
    private int money;
    private String goodsId;
    private int adMoney;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getAdMoney() {
        return adMoney;
    }

    public void setAdMoney(int adMoney) {
        this.adMoney = adMoney;
    }
}
