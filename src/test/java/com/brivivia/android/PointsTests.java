package com.brivivia.android;

import android.app.Activity;
import android.view.View;

import com.brivivia.android.ui.activity.WelfareKit;

/** What the points tests (J33-J39) share: a user and the mine page's way in. */
public final class PointsTests {
    /** A user "p1" (password "pw", userid 501) with 100 points. */
    public static final String USER = "\"users\": [{\"userid\": \"501\", \"username\": \"p1\", \"nickname\": \"小明\","
            + " \"password\": \"pw\", \"score\": 100}]";

    private PointsTests() {
    }

    /** Starts the app, opens the mine tab and taps the view with this id there; returns the page it opens. */
    public static Activity fromMine(int viewId) throws Exception {
        return fromMine(viewId, null);
    }

    /** As fromMine(id), tapping instead the mine page's module (or other entry) that shows this text. */
    public static Activity fromMine(String text) throws Exception {
        return fromMine(0, text);
    }

    private static Activity fromMine(int viewId, String text) throws Exception {
        Activity home = MineTests.openMine();
        if (text == null) {
            home.findViewById(viewId).performClick();
        } else {
            View root = home.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            View view = WelfareKit.viewWithText(root, text);
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
        Activity next = AppHost.next(home);
        AppHost.run(1500);
        return next;
    }
}
