package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.HomeFloatInfo;

/**
 * 节日弹窗信息（图片和跳转，同首页浮标）
 */
public class FestivalPopInfo extends HomeFloatInfo {
}
