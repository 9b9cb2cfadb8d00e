/*
 * Logs user p1 in on a seeded server, opens the settings activity, and sends USER_INFO_CHANGED
 * twice. The first broadcast comes while the session holds the user, and the activity must stay
 * open. The second comes after the session's user info is set to null, and the activity must
 * finish.
 */
package app.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.PointsTests;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.activity.SettingActivity;
import com.brivivia.sdk.common.core.SDKActions;

import org.junit.Test;
import org.robolectric.Robolectric;

import account.UserSession;
import util.BroadcastUtils;

/** J48: the settings page hears USER_INFO_CHANGED: it stays for a user still logged in and closes once logged out. */
public class J48UserInfoChangedTest extends ServerTestBase {
    @Test
    public void settingsFollowTheUser() throws Exception {
        server = AppHost.startServer(AppHost.seed(PointsTests.USER));
        MineTests.login("p1", "pw");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
        // The broadcast is handled through the main loop, so the loop runs for 200 ms before the
        // activity's state is checked.
        AppHost.run(200);
        assertFalse(setting.isFinishing());

        UserSession.setUserInfo(null);
        BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
        AppHost.run(200);
        assertTrue(setting.isFinishing());
    }
}
