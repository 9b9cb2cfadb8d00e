package com.brivivia.android.ui.adapter;

/**
 * 在玩游戏列表
 */
public class PlayingGameAdapter extends CommonAppDownloadAdapter {
}
