package com.brivivia.android.common.entity;

/**
 * 个人中心模块信息
 */
public class PersonalMouleInfo {
}
