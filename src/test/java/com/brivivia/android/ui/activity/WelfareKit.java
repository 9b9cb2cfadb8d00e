package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.android.AppHost;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.function.BooleanSupplier;

import account.UserSession;
import app.main.AppPreferences;
import server.StubServer;

/** Test setup for the welfare jobs: a logged-in session from the stand-in server, views found by text. */
public final class WelfareKit {
    /** A user the welfare seeds share; vip 0. */
    public static final String USERS = "\"users\": [{\"userid\": \"10001\", \"username\": \"u13800000001\", \"nickname\": \"玩家一\","
            + " \"phone\": \"13800000001\", \"password\": \"pw123456\", \"isreg\": 1, \"vip\": 0}]";

    private WelfareKit() {
    }

    /** Logs the seeded user in at the stand-in server and keeps the session as the app does after a login. */
    public static void login(StubServer server) throws Exception {
        String body = "{\"common\": {}, \"reqs\": [{\"cmd\": \"login_password\", \"username\": \"u13800000001\", \"pwd\": \"pw123456\"}]}";
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create("http://127.0.0.1:" + server.getPort() + "/api"))
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        JsonObject user = JsonParser.parseString(response.body()).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("login_password");
        UserSession.setUserInfo(UserInfo.fromGson(user.toString()));
    }

    /** Starts the app as its host does (splash, then home) and returns the home. */
    public static MainActivity startHome() throws Exception {
        AppPreferences.getInstance().markFirstLaunchDone();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.run(1500);
        MainActivity home = (MainActivity) AppHost.next(splash);
        AppHost.run(1500);
        return home;
    }

    /** Runs the main loop until the condition holds, for up to 10 s of app time. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            AppHost.run(100);
        }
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
