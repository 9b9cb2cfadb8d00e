package com.brivivia.android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.SplashActivity;

import java.util.List;

import org.robolectric.Robolectric;

import app.main.AppPreferences;

/** What the discover tests (J13-J19) share: texts inside one view (a page of a pager, a dialog), rows by text, a login. */
public final class DiscoverTests {

    private DiscoverTests() {
    }

    /** Starts the app from its launcher, as after the first launch, and returns the home it reaches. */
    public static MainActivity startHome() throws Exception {
        AppPreferences.getInstance().markFirstLaunchDone();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.run(1500);
        MainActivity home = (MainActivity) AppHost.next(splash);
        AppHost.run(1500);
        return home;
    }

    /** Logs the user in on the stand-in server (command login_password) and keeps the session, as a login does. */
    public static void login(String user, String password) throws Exception {
        MineTests.login(user, password);
    }

    public static List<String> of(View view) {
        return MineTests.texts(view);
    }

    /** Lays the list out and clicks the row that shows this text. */
    public static void tapRow(ViewGroup list, String text) {
        row(list, text).performClick();
    }

    /** The row of the list that shows this text, after laying the list out. */
    public static View row(ViewGroup list, String text) {
        return MineTests.row(list, text);
    }

    /** The texts hold these, in this order. */
    public static void assertOrder(List<String> texts, String... expected) {
        int at = -1;
        for (String text : expected) {
            int next = texts.subList(at + 1, texts.size()).indexOf(text);
            if (next < 0) {
                throw new AssertionError(text + " not in order in " + texts);
            }
            at += next + 1;
        }
    }
}
