package com.brivivia.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.SplashActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import account.UserSession;
import app.main.AppPreferences;

/** What the trading tests (J40-J43) share: a logged-in user, the app opened on its mine tab, list rows. */
public final class TradeTests {

    private TradeTests() {
    }

    /** Logs the user in on the stand-in server and keeps the session, as a login does. */
    public static void login(String user, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("server.url") + "/api").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"reqs\": [{\"cmd\": \"login_password\", \"username\": \"" + user + "\", \"pwd\": \""
                    + password + "\"}]}").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject login = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("login_password");
        UserSession.setUserInfo(UserInfo.fromGson(login.toString()));
    }

    /** One command sent as the logged-in user; its data. */
    public static JsonObject call(String request) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("server.url") + "/api").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"common\": {\"userid\": \"" + UserSession.getUserId() + "\", \"token\": \""
                    + UserSession.getUserToken() + "\"}, \"reqs\": [" + request + "]}").getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
    }

    /** Starts the app from its launcher and opens the mine tab. */
    public static MainActivity openMine() throws Exception {
        AppPreferences.getInstance().markFirstLaunchDone();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.run(1500);
        MainActivity home = (MainActivity) AppHost.next(splash);
        AppHost.run(1500);
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        AppHost.run(1500);
        return home;
    }

    /** The texts a person sees inside the view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Lays the list out and returns the row that shows this text. */
    public static View row(ViewGroup list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }
}
