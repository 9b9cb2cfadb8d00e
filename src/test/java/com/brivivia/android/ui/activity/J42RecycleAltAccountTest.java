/*
 * Drives the sub-account recycle page against a seeded server and checks the owner's coin balance
 * after each move. The page holds fragment tabs: index 0 lists sub-accounts that can be recycled
 * and index 1 those that can be redeemed. Each test logs in, opens the page from a mine-tab module
 * row, and waits before reading the lists. The balance is read from the server through a command
 * call rather than from the screen, so the money checks do not depend on how the page renders it.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.fragment.RecycleOrRedemptionAltAccountFragment;
import com.brivivia.sdk.ui.activity.SdkSellSubAccountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J42: recycling a sub-account credits it and moves it to the redeem tab; redeeming moves it back; the sell list. */
public class J42RecycleAltAccountTest extends ServerTestBase {
    /**
     * One user with 10 coins, and two sub-accounts worth 6 and 30. Two mine-tab modules use jump
     * types 88 and 89 to open the recycle page and the sell list.
     */
    static final String SEED = AppHost.seed("\"users\": [{\"userid\": \"601\", \"username\": \"owner\", \"password\": \"pw\", \"coin\": 10}],"
            + " \"sub_accounts\": [{\"altid\": \"a1\", \"altname\": \"小号甲\", \"appid\": \"101\", \"userid\": \"601\", \"coin\": 6},"
            + "  {\"altid\": \"a2\", \"altname\": \"小号乙\", \"appid\": \"102\", \"userid\": \"601\", \"coin\": 30}],"
            + " \"mine_config\": {\"new_module_2\": [{\"name\": \"小号回收\", \"jumpinfo\": {\"type\": 88}},"
            + "  {\"name\": \"出售小号\", \"jumpinfo\": {\"type\": 89}}]}");

    /**
     * Looks up the tab's fragment again on every call, so a check made after a move reads that
     * tab's current list.
     */
    private static RecyclerView list(RecycleAltAccountActivity page, int tab) {
        return ((RecycleOrRedemptionAltAccountFragment) page.fragments.get(tab)).recyclerView;
    }

    private static double coin() throws Exception {
        return MineTests.call("{\"cmd\": 90004}").getAsJsonObject("90004").get("coin").getAsDouble();
    }

    @Test
    public void recycleCreditsAndRedeemMovesBack() throws Exception {
        server = AppHost.startServer(SEED);
        MainActivity home = MineTests.openMine();
        MineTests.login("owner", "pw");
        MineTests.row(home.findViewById(R.id.rv_user_module), "小号回收").performClick();
        RecycleAltAccountActivity page = (RecycleAltAccountActivity) AppHost.next(home);
        AppHost.run(1500);

        // Recycling the 6-coin sub-account raises the balance from 10 to 16 and takes its row off
        // tab 0.
        MineTests.row(list(page, 0), "小号甲").findViewById(R.id.tv_action).performClick();
        AppHost.run(1500);
        assertEquals("回收成功", ShadowToast.getTextOfLatestToast());
        assertEquals(16, coin(), 0.001);
        assertFalse(MineTests.texts(list(page, 0)).contains("小号甲"));
        // Redeeming it from tab 1 takes the 6 back, so 16 − 6 = 10, and its row returns to tab 0.
        MineTests.row(list(page, 1), "小号甲").findViewById(R.id.tv_action).performClick();
        AppHost.run(1500);
        assertEquals("赎回成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10, coin(), 0.001);
        assertTrue(MineTests.texts(list(page, 0)).contains("小号甲"));

        // Each sub-account credits its own value.
        MineTests.row(list(page, 0), "小号乙").findViewById(R.id.tv_action).performClick();
        // Recycling the 30-coin one from a balance of 10 gives 40.
        AppHost.run(1500);
        assertEquals(40, coin(), 0.001);

        // The sell list shows the redeemed sub-account but not the one that is still recycled.
        MineTests.row(home.findViewById(R.id.rv_user_module), "出售小号").performClick();
        SdkSellSubAccountActivity sell = (SdkSellSubAccountActivity) AppHost.next(home);
        AppHost.run(1500);
        assertTrue(MineTests.texts(sell.recyclerView).contains("小号甲"));
        assertFalse(MineTests.texts(sell.recyclerView).contains("小号乙"));
    }

    @Test
    public void sellListLoadsTheNextPageAtItsEnd() throws Exception {
        StringBuilder alts = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            // The separator goes before every entry except the first, so the array text has no
            // leading comma.
            alts.append(i > 1 ? ", " : "").append("{\"altid\": \"s").append(i).append("\", \"altname\": \"小号").append(i)
                    .append("\", \"appid\": \"101\", \"userid\": \"601\"}");
        }
        // The generated entries go in front of the two seeded ones, ending with a comma so the
        // array stays valid JSON. That makes 13 sub-accounts, too many for the last generated one
        // to be on the first page loaded.
        server = AppHost.startServer(SEED.replace("\"sub_accounts\": [", "\"sub_accounts\": [" + alts + ", "));
        MainActivity home = MineTests.openMine();
        MineTests.login("owner", "pw");
        MineTests.row(home.findViewById(R.id.rv_user_module), "出售小号").performClick();
        SdkSellSubAccountActivity sell = (SdkSellSubAccountActivity) AppHost.next(home);
        AppHost.run(1500);
        assertFalse(MineTests.listTexts(sell.recyclerView).contains("小号11"));

        // Scrolling to the last adapter position reaches the end of the list, which must bring in
        // the next page holding the eleventh generated entry.
        sell.recyclerView.scrollToPosition(sell.recyclerView.getAdapter().getItemCount() - 1);
        AppHost.run(1500);
        assertTrue(MineTests.listTexts(sell.recyclerView).contains("小号11"));
    }
}
