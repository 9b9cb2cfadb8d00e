package com.brivivia.android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import app.main.AppPreferences;

/** What the points tests (J33-J39) share: a logged-in user, the mine page's way in, rows of a list. */
public final class PointsTests {
    /** A user "p1" (password "pw", userid 501) with 100 points. */
    public static final String USER = "\"users\": [{\"userid\": \"501\", \"username\": \"p1\", \"nickname\": \"小明\","
            + " \"password\": \"pw\", \"score\": 100}]";

    private PointsTests() {
    }

    /** Logs the user in on the stand-in server and keeps the session, as a login does. */
    public static void login(String user, String password) throws Exception {
        MineTests.login(user, password);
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
        AppPreferences.getInstance().markFirstLaunchDone();
        Activity splash = Robolectric.buildActivity(com.brivivia.android.ui.activity.SplashActivity.class).setup().get();
        AppHost.run(1500);
        Activity home = AppHost.next(splash);
        AppHost.run(1500);
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        AppHost.run(1000);
        if (text == null) {
            home.findViewById(viewId).performClick();
        } else {
            View root = home.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            View view = find(root, text);
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
        Activity next = AppHost.next(home);
        AppHost.run(1500);
        return next;
    }

    /** The row of the list that shows this text, after laying the list out. */
    public static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** The first shown TextView under view with this text, or null. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
