package com.brivivia.android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.SplashActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import account.UserSession;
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
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("server.url") + "/api").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"reqs\": [{\"cmd\": \"login_password\", \"username\": \"" + user + "\", \"pwd\": \""
                    + password + "\"}]}").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject login = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("login_password");
        UserInfo info = new UserInfo();
        info.setUserId(login.get("userid").getAsString());
        info.setUserName(login.get("username").getAsString());
        info.setToken(login.get("token").getAsString());
        UserSession.setUserInfo(info);
    }

    public static List<String> of(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** Lays the list out and clicks the row that shows this text. */
    public static void tapRow(ViewGroup list, String text) {
        row(list, text).performClick();
    }

    /** The row of the list that shows this text, after laying the list out. */
    public static View row(ViewGroup list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (of(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + of(list));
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

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
