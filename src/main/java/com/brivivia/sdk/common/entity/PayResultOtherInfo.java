package com.brivivia.sdk.common.entity;

/**
 * 支付结果的附加信息（服务端未下发时为空）
 */
public class PayResultOtherInfo {
}
