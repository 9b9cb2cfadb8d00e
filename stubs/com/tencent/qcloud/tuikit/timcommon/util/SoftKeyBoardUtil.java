// Stand-in for TUIKit's keyboard helper, which no public repository serves. Only the member the app calls.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具（替身）
 */
public final class SoftKeyBoardUtil {

    private SoftKeyBoardUtil() {
    }

    public static void hideKeyBoard(Window window) {
        if (window == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
        }
    }
}
