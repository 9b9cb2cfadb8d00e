package com.brivivia.android;

import android.app.Activity;
import android.view.ViewGroup;

import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.SplashActivity;

import java.util.List;

import org.robolectric.Robolectric;

import app.main.AppPreferences;

/** What the discover tests (J13-J19) share: the app started to its home, a tab of the home, rows by text. */
public final class DiscoverTests {

    private DiscoverTests() {
    }

    /** Starts the app from its launcher, as after the first launch, and returns the home it reaches. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startHome() throws Exception {
        AppPreferences.getInstance().markFirstLaunchDone();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.run(1500);
        T home = (T) AppHost.next(splash);
        AppHost.run(1500);
        return home;
    }

    /** Taps the home's bottom tab at this index and lets its page load. */
    public static void tab(MainActivity home, int index) {
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(index).performClick();
        AppHost.run(1500);
    }

    /** Lays the list out and clicks the row that shows this text. */
    public static void tapRow(ViewGroup list, String text) {
        MineTests.row(list, text).performClick();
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
