/*
 * Robolectric tests that seed the stub server with one user, that user's messages and the
 * mine-page configuration, sign in through openMine and read what the mine page and its
 * user-centre dialog render. The first test follows the profile texts, the copy-uid button, the
 * module row that opens the panel and the panel's message bar. The second follows the medal entry
 * to the medal wall. After a click, each step waits with AppHost.run or AppHost.next before it
 * reads views.
 */
package com.brivivia.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.MedalWallActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.usercenter.UserCenterDialog;

/**
 * J20: the mine page and the user-centre panel show the server's profile, balances, unread count and entrances;
 * the medal entry opens the user's medal wall.
 */
public class J20MinePageTest extends ServerTestBase {
    /**
     * The module row named 个人中心 is the one the test clicks to open the panel. The three messages
     * (one without a userid) and the two comment messages add up to the 5 that the page and the
     * panel are expected to show.
     */
    static final String SEED = AppHost.seed("\"users\": [{\"userid\": \"10001\", \"username\": \"zhang\", \"password\": \"pw\","
            + " \"nickname\": \"张三\", \"coin\": 12.5, \"dianquan\": 3, \"score\": 40, \"welfare_coin\": 6, \"vip\": 2}],"
            + " \"messages\": [{\"id\": \"m1\", \"title\": \"欢迎\", \"time\": 100}, {\"id\": \"m2\", \"userid\": \"10001\","
            + " \"title\": \"到账\", \"time\": 200}, {\"id\": \"m3\", \"userid\": \"10001\", \"title\": \"活动\", \"time\": 300}],"
            + " \"comment_msgs\": [{\"id\": 1, \"userid\": \"10001\"}, {\"id\": 2, \"userid\": \"10001\"}],"
            + " \"mine_config\": {\"show_welfare\": 1, \"new_module_2\": [{\"name\": \"个人中心\", \"jumpinfo\": {\"type\": 8}}]},"
            + " \"uc_entrances\": {\"serverlist\": [{\"title\": \"开服表\"}], \"gameboxlist\": [{\"title\": \"游戏盒首页\"}]},"
            + " \"mine_msgs\": [{\"title\": \"维护公告\"}]");

    @Test
    public void minePageAndUserCentreShowTheServersProfile() throws Exception {
        MainActivity home = openMine(SEED, "zhang", "pw");
        List<String> texts = AppHost.texts(home);
        // Coin, dianquan, score and welfare_coin appear as 12.5, 3, 40 and 6, and the uid is shown
        // behind a full-width colon prefix.
        assertTrue(texts.toString(), texts.containsAll(List.of("张三", "uid：10001", "12.5", "3", "40", "6", "5")));

        home.findViewById(R.id.iv_copy_user_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the bare id, without the uid： prefix shown on the page.
        assertEquals("10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        MineTests.row(home.findViewById(R.id.rv_user_module), "个人中心").performClick();
        AppHost.run(1500);
        UserCenterDialog panel = (UserCenterDialog) ShadowDialog.getLatestDialog();
        List<String> shown = MineTests.texts(panel.getWindow().getDecorView());
        // The panel shows vip 2 as VIP2 and adds the uc_entrances and mine_msgs titles; score and
        // welfare are not checked here.
        assertTrue(shown.toString(), shown.containsAll(List.of("张三", "uid：10001", "12.5", "3", "VIP2", "5",
                "开服表", "游戏盒首页", "维护公告")));
        panel.messageBar.performClick();
        assertEquals("com.brivivia.android.ui.activity.MsgActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void medalEntryOpensTheUsersMedalWall() throws Exception {
        MainActivity home = openMine(AppHost.seed("\"users\": [{\"userid\": \"10001\", \"username\": \"zhang\","
                + " \"password\": \"pw\", \"medallist\": [{\"name\": \"签到达人\"}, {\"name\": \"首充勇士\"}]}]"), "zhang", "pw");
        home.findViewById(R.id.layout_my_medal_wall).performClick();
        MedalWallActivity wall = (MedalWallActivity) AppHost.next(home);
        // Medal names are expected in the seed's order.
        assertEquals(List.of("签到达人", "首充勇士"), MineTests.listTexts(wall.findViewById(R.id.medal_wall_view)));
    }
}
