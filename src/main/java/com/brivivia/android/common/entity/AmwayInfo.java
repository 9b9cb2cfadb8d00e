package com.brivivia.android.common.entity;

/**
 * 安利墙信息
 */
public class AmwayInfo {
}
