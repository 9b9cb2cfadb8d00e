package com.brivivia.android.common.entity;

/**
 * 总榜游戏信息
 */
public class AllRankAppInfo {
}
