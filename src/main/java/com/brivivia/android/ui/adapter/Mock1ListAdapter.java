package com.brivivia.android.ui.adapter;

/**
 * 攻略列表（审核模式）：行与 StrategyListAdapter 相同
 */
public class Mock1ListAdapter extends StrategyListAdapter {
}
