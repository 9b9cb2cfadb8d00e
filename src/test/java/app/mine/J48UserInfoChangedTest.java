package app.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivivia.android.AppHost;
import com.brivivia.android.PointsTests;
import com.brivivia.android.ui.activity.SettingActivity;
import com.brivivia.sdk.common.core.SDKActions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.UserSession;
import server.StubServer;
import util.BroadcastUtils;

/** J48: the settings page hears USER_INFO_CHANGED: it stays for a user still logged in and closes once logged out. */
@RunWith(RobolectricTestRunner.class)
public class J48UserInfoChangedTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void settingsFollowTheUser() throws Exception {
        server = AppHost.startServer(AppHost.seed(PointsTests.USER));
        PointsTests.login("p1", "pw");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
        AppHost.run(200);
        assertFalse(setting.isFinishing());

        UserSession.setUserInfo(null);
        BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
        AppHost.run(200);
        assertTrue(setting.isFinishing());
    }
}
