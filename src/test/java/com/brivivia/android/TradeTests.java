package com.brivivia.android;

import android.view.View;
import android.view.ViewGroup;

import com.brivivia.android.ui.activity.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import account.UserSession;

/** What the trading tests (J40-J43) share: a logged-in user, the app opened on its mine tab, list rows. */
public final class TradeTests {

    private TradeTests() {
    }

    /** Logs the user in on the stand-in server and keeps the session, as a login does. */
    public static void login(String user, String password) throws Exception {
        MineTests.login(user, password);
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
        return MineTests.openMine();
    }

    /** The texts a person sees inside the view, in tree order. */
    public static List<String> texts(View view) {
        return MineTests.texts(view);
    }

    /** Lays the list out and returns the row that shows this text. */
    public static View row(ViewGroup list, String text) {
        return MineTests.row(list, text);
    }
}
