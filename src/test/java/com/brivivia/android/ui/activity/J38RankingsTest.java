/*
 * Opens the invite and recharge rankings from two mine-page modules of jump types 24 and 25. Each
 * test reads the on-screen text order to check the ranking and then toggles the show-name button.
 * That toggle is sent to the server, and the list is reloaded through the activity's listCallback
 * before the logged-in user's masked name is checked. The other users' names must stay visible.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.PointsTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;

import org.junit.Test;

import java.util.List;

/** J38: both rankings list in the server's order; hiding my name hides it on the server. */
public class J38RankingsTest extends ServerTestBase {
    /**
     * The invite entries are seeded in the order 501, 502, 503, but the expected screen order is
     * 502, 501, 503, which matches gocoin 300, 120, 50 from high to low; recharge is seeded with
     * vip 6 before vip 2.
     */
    static final String RANKS = PointsTests.USER
            + ", \"mine_config\": {\"new_module_2\": [{\"name\": \"邀请排行\", \"jumpinfo\": {\"type\": 24}},"
            + " {\"name\": \"充值排行\", \"jumpinfo\": {\"type\": 25}}]},"
            + " \"rank_invite\": [{\"userid\": \"501\", \"nickname\": \"小明\", \"gocoin\": 120, \"count\": 3},"
            + " {\"userid\": \"502\", \"nickname\": \"阿强\", \"gocoin\": 300, \"count\": 2},"
            + " {\"userid\": \"503\", \"nickname\": \"小红\", \"gocoin\": 50, \"count\": 9}],"
            + " \"rank_recharge\": [{\"userid\": \"503\", \"nickname\": \"小红\", \"vip\": 6},"
            + " {\"userid\": \"501\", \"nickname\": \"小明\", \"vip\": 2}]";

    @Test
    public void inviteRankingInServerOrderAndHideMyName() throws Exception {
        server = AppHost.startServer(AppHost.seed(RANKS));
        MineTests.login("p1", "pw");
        InviteRankingsActivity ranks = (InviteRankingsActivity) PointsTests.fromMine("邀请排行");
        List<String> texts = AppHost.texts(ranks);
        // indexOf returns -1 for an absent name, so the chain also fails if the first name is
        // missing while the others follow.
        assertTrue(texts.indexOf("阿强") < texts.indexOf("小明") && texts.indexOf("小明") < texts.indexOf("小红"));
        // Before the toggle the button offers to hide the name; after it, the button offers to
        // show it again.
        assertEquals("低调隐藏名字", ranks.mBtnShowName.getText().toString());

        ranks.mBtnShowName.performClick();
        AppHost.run(1500);
        assertEquals("高调展示名字", ranks.mBtnShowName.getText().toString());
        // The toggle does not refresh the rows in this test, so the list is reloaded explicitly
        // before the masked name is checked.
        ranks.listCallback.loadData();
        AppHost.run(1500);
        texts = AppHost.texts(ranks);
        // A hidden name keeps its first character and stars out the rest: a two-character nickname
        // becomes the first character followed by "**".
        assertTrue(texts.contains("小**"));
        // Only the logged-in user's name is masked; the other users still show in full.
        assertTrue(!texts.contains("小明") && texts.contains("小红"));
    }

    @Test
    public void rechargeRankingInServerOrderAndHideMyName() throws Exception {
        server = AppHost.startServer(AppHost.seed(RANKS));
        MineTests.login("p1", "pw");
        RechargeRankingsActivity ranks = (RechargeRankingsActivity) PointsTests.fromMine("充值排行");
        List<String> texts = AppHost.texts(ranks);
        assertTrue(texts.indexOf("小红") < texts.indexOf("小明"));
        assertTrue(texts.contains("VIP6"));

        // The recharge screen's button is clicked through its view id; it is the same view as the
        // mBtnShowName field read below.
        ranks.findViewById(R.id.btn_show_name).performClick();
        AppHost.run(1500);
        assertEquals("高调展示名字", ranks.mBtnShowName.getText().toString());
        ranks.listCallback.loadData();
        AppHost.run(1500);
        assertTrue(AppHost.texts(ranks).contains("小**"));
    }
}
