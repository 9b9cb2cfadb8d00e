/*
 * Checks the returning-user pop-up that opens with the home screen. The default SEED is changed to
 * popup mode 1 with a return-task window, and the user gains a phone and three return tasks. After
 * login and the home start, the test finds the UserReturnTaskDialog among the shown dialogs. It
 * checks that claiming an unfinished task is refused with a toast, and that claiming the finished
 * one grants its points and removes it from the list.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.PointsTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.dialog.UserReturnTaskDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J39: the returning-user pop-up at the start lists the reward tasks; claiming a finished one grants its points. */
public class J39ReturnRewardsTest extends ServerTestBase {
    @Test
    public void rewardsListAndClaim() throws Exception {
        // The end time is in epoch seconds, one day (86400 s) ahead, so the return window is still
        // open when the home screen checks it.
        long end = System.currentTimeMillis() / 1000 + 86400;
        // The replace target must match the text in AppHost.SEED exactly; if it did not, the seed
        // would keep popup mode 0 and no pop-up would show.
        String seed = AppHost.SEED.replace("\"popupMode\": 0, \"popupDelays\": [1]",
                "\"popupMode\": 1, \"popupDelays\": [1], \"returnTaskInfo\": {\"endtime\": " + end + "}")
                + ", " + PointsTests.USER.replace("\"score\": 100", "\"score\": 100, \"phone\": \"13800138000\"")
                + ", \"return_tasks\": [{\"id\": \"r1\", \"title\": \"回归登录3天\", \"desc\": \"奖励30积分\", \"status\": 1,"
                + " \"progress\": \"3/3\", \"score\": 30}, {\"id\": \"r2\", \"title\": \"试玩一款新游\", \"desc\": \"奖励50积分\","
                + " \"progress\": \"0/1\", \"score\": 50}, {\"id\": \"r3\", \"title\": \"充值任意金额\", \"type\": 1}]}";
        server = AppHost.startServer(seed);
        MineTests.login("p1", "pw");
        DiscoverTests.startHome();
        AppHost.run(500);
        UserReturnTaskDialog dialog = null;
        // Several dialogs may be shown at start; the loop keeps the last one that is a
        // UserReturnTaskDialog and ignores the rest.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown instanceof UserReturnTaskDialog ? (UserReturnTaskDialog) shown : dialog;
        }
        assertTrue(dialog != null);
        // All three tasks are listed, including the recharge task r3, which has no progress or
        // status.
        assertEquals(3, dialog.adapter.getItemCount());
        MineTests.row(dialog.listView, "试玩一款新游").findViewById(R.id.tv_operate).performClick();
        AppHost.run(1500);
        // Task r2 has progress 0/1 and no status, so claiming it is refused.
        assertEquals("任务还未完成", ShadowToast.getTextOfLatestToast());

        MineTests.row(dialog.listView, "回归登录3天").findViewById(R.id.tv_operate).performClick();
        AppHost.run(1500);
        // Task r1 has status 1 and progress 3/3, so it pays its score of 30.
        assertEquals("领取成功，获得30积分", ShadowToast.getTextOfLatestToast());
        // The claimed task leaves the list, so three rows become two.
        assertEquals(2, dialog.adapter.getItemCount());
    }
}
