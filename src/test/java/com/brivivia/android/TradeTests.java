package com.brivivia.android;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import account.UserSession;

/** What the trading tests (J40-J43) share beyond the mine tests' helpers: a command sent as the logged-in user. */
public final class TradeTests {

    private TradeTests() {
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
}
