package com.brivivia.sdk.common.entity;

/**
 * 支付成功后引导下载盒子的提示（服务端未下发时为空）
 */
public class DownloadAppTipInfo {
}
