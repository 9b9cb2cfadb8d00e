/*
 * Reads the appId and qaId string extras from a received broadcast and passes both to
 * AppRouter.openQa; either is null if absent.
 */
package com.brivivia.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.main.AppRouter;

/**
 * @desc 问答推送广播
 */
public class QAPushReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    String appId = intent.getStringExtra("appId");
    String bindQaId = intent.getStringExtra("qaId");
    AppRouter.openQa(appId, bindQaId);
  }
}
