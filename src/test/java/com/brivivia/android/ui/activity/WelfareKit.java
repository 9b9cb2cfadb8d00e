package com.brivivia.android.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.android.MineTests;

/** Test setup for the welfare jobs: a logged-in session from the stand-in server, views found by text. */
public final class WelfareKit {
    /** A user the welfare seeds share; vip 0. */
    public static final String USERS = "\"users\": [{\"userid\": \"10001\", \"username\": \"u13800000001\", \"nickname\": \"玩家一\","
            + " \"phone\": \"13800000001\", \"password\": \"pw123456\", \"isreg\": 1, \"vip\": 0}]";

    private WelfareKit() {
    }

    /** Logs the seeded user in at the stand-in server and keeps the session as the app does after a login. */
    public static void login() throws Exception {
        MineTests.login("u13800000001", "pw123456");
    }

    /** The first shown view whose text is exactly this, or null. */
    public static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
