/*
 * A receiver whose onReceive does nothing; subclasses override it, and used as is it ignores every
 * broadcast.
 */
package com.brivivia.framework.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 广播接收者基类：子类按需覆盖 onReceive
 */
public class BaseBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
