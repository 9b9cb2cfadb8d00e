package com.brivivia.sdk.common.entity;

/**
 * 加速配置
 */
public class SdkAcceleratorConfigInfo {
}
