/*
 * Gson-mapped answer to placing an order: the server's code and message, the order id, and the
 * channel the server picked with its payload. A non-zero code means the order was refused, so the
 * other fields then describe no usable order.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * 下单结果：订单号、服务端给出的支付渠道和支付参数
 */
public class OrderInfo {
    @SerializedName("code")
    private int code; // non-zero: the server refused the order (e.g. 200017-200019 anti-addiction)
    @SerializedName("message")
    private String message;
    @SerializedName("orderid")
    private String orderId;
    @SerializedName("paytype")
    private int payType; // the channel the server chose
    /**
     * payData is kept as the server's raw string and is read together with payType.
     */
    @SerializedName("paydata")
    private String payData;
    @SerializedName("status")
    private int status; // 1 = already paid
    /**
     * The JSON key admoney maps to adMoney, as it does in the platform-coin deduction result.
     */
    @SerializedName("admoney")
    private int adMoney;
    @SerializedName("account")
    private String account;
    /**
     * extraInfo is kept as a raw string; nothing in this class reads or parses it.
     */
    @SerializedName("extrainfo")
    private String extraInfo;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayData() {
        return payData;
    }

    public int getStatus() {
        return status;
    }

    public int getAdMoney() {
        return adMoney;
    }

    public String getAccount() {
        return account;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
