package com.brivivia.android.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.PointsTests;
import com.brivivia.android.ServerTestBase;
import com.brivivia.sdk.common.core.SDKActions;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import account.UserSession;
import util.BroadcastUtils;

/**
 * J48: with promotions configured, a login brings the accounts' activity pop-up (type 10) and a logout the
 * everyone pop-up (type 9); each pop-up shows once, and one login shows one pop-up though more are waiting.
 */
public class J48PromotionPopupTest extends ServerTestBase {
    static final String SEED = PointsTests.USER + ", \"config\": {\"popupMode\": 0, \"promotions\": {\"3\": {}}},"
            + " \"popups\": [{\"id\": \"a\", \"type\": 10, \"title\": \"登录有礼\"}, {\"id\": \"b\", \"type\": 9, \"title\": \"新人福利\"},"
            + " {\"id\": \"c\", \"type\": 10, \"title\": \"回归礼\"}, {\"id\": \"d\", \"type\": 10, \"title\": \"充值礼\"}]";

    @Test
    public void popupByAccountOncePerUser() throws Exception {
        server = AppHost.startServer(AppHost.seed(SEED));
        DiscoverTests.startHome();
        MineTests.login("p1", "pw");
        BroadcastUtils.sendBroadcast(new Intent(SDKActions.LOGIN_SUCCESS));
        AppHost.run(2000);
        assertEquals(List.of("登录有礼"), popups());

        UserSession.logout();
        AppHost.run(2000);
        assertEquals(List.of("登录有礼", "新人福利"), popups());

        MineTests.login("p1", "pw");
        BroadcastUtils.sendBroadcast(new Intent(SDKActions.LOGIN_SUCCESS));
        AppHost.run(2000);
        // The pop-ups still open from before leave the new login to one request.
        assertEquals(List.of("登录有礼", "新人福利", "回归礼"), popups());
    }

    /** The titles of the activity pop-ups shown so far. */
    private static List<String> popups() {
        List<String> out = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PromotionPopupDialog) {
                out.add(((PromotionPopupDialog) dialog).titleView.getText().toString());
            }
        }
        return out;
    }
}
