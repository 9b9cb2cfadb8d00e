package com.brivivia.android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import account.UserSession;

/** What the mine tests (J20-J26) share: a logged-in user and the app opened on its mine tab. */
public final class MineTests {

    private MineTests() {
    }

    /** Logs the user in on the stand-in server and keeps the whole answer in the session, as a login does. */
    public static void login(String user, String password) throws Exception {
        JsonObject login = call("{\"cmd\": \"login_password\", \"username\": \"" + user + "\", \"pwd\": \""
                + password + "\"}").getAsJsonObject("login_password");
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
        MainActivity home = DiscoverTests.startHome();
        DiscoverTests.tab(home, 3);
        return home;
    }

    /** Taps the mine page's module that shows this text and follows the screen it opens. */
    public static Activity open(MainActivity home, String module) throws Exception {
        row(home.findViewById(R.id.rv_user_module), module).performClick();
        Activity page = AppHost.next(home);
        AppHost.run(1500);
        return page;
    }

    /** Runs the main loop until the condition holds (background work answers), at most about ten seconds. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            AppHost.run(500);
        }
    }

    /** The texts a person sees inside the view (a dialog's window, a list row), in tree order. */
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

    /** The texts of the list's rows, after laying it out. */
    public static List<String> listTexts(ViewGroup list) {
        // A list whose data changed since its last layout needs two passes to show the new rows.
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
        }
        return texts(list);
    }

    /** Lays the list out and returns the row that shows this text. */
    public static View row(ViewGroup list, String text) {
        listTexts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }
}
