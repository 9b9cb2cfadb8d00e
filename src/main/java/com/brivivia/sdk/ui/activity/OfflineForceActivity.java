package com.brivivia.sdk.ui.activity;

import android.app.Activity;

/**
 * 强制下线提示页：显示期间不再弹出其他防沉迷页
 */
public class OfflineForceActivity extends Activity {
    /** True while the page is on screen. */
    public static boolean isShowing;
}
