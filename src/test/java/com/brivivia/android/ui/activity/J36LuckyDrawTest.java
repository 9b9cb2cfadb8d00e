/*
 * Drives the lucky-draw wheel, which a mine-page module of jump type 20 opens. Each test seeds the
 * server with the user plus the lottery config, logs in, and opens the activity through the shared
 * open helper. The first test shows that opening draws nothing, that one draw stops on the prize
 * the server picks, and that the score updates in both the view and UserSession. The second test
 * shows that a balance under the cost both disables the centre button and is refused when the
 * presenter is called directly.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.PointsTests;
import com.brivivia.android.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;
import dialog.CommonDialog;

/** J36: the wheel, opened from a mine-page module: loading draws nothing; a draw stops at the server's prize and spends the cost. */
public class J36LuckyDrawTest extends ServerTestBase {
    /**
     * There are eight items, and only the fourth one (index 3, the 50-point prize) has a score and
     * a weight, so the server's draw can land only there; freescore 20 is the cost per draw.
     */
    static final String DRAW = ", \"mine_config\": {\"new_module_2\": [{\"name\": \"幸运抽奖\", \"jumpinfo\": {\"type\": 20}}]},"
            + " \"lottery\": {\"tips\": \"每次抽奖消耗20积分\", \"freescore\": 20, \"items\": [{\"name\": \"谢谢参与\"},"
            + " {\"name\": \"5积分\"}, {\"name\": \"10积分\"}, {\"name\": \"50积分\", \"score\": 50, \"weight\": 1},"
            + " {\"name\": \"游戏礼包\"}, {\"name\": \"谢谢参与\"}, {\"name\": \"20积分\"}, {\"name\": \"100积分\"}]}";

    @Test
    public void drawStopsAtTheServersPrizeAndSpendsPoints() throws Exception {
        LotteryActivity lottery = open(PointsTests.USER);
        assertEquals("100", lottery.mTvScore.getText().toString());
        assertTrue(AppHost.texts(lottery).contains("每次抽奖消耗20积分"));
        // -1 means no cell is highlighted, which shows that loading the screen did not start a
        // draw.
        assertEquals(-1, lottery.mLotteryPanel.current);

        View start = startButton(lottery);
        assertTrue(start.isEnabled());
        start.performClick();
        // The five-second run covers the spin animation as well as the request, so the panel has
        // stopped before current is read.
        AppHost.run(5000);
        assertEquals(3, lottery.mLotteryPanel.current);
        assertEquals("恭喜获得50积分", ((CommonDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());
        // The seeded 100 points, minus the 20-point cost, plus the 50-point prize: 100 - 20 + 50 =
        // 130.
        assertEquals("130", lottery.mTvScore.getText().toString());
        assertEquals(130, UserSession.getUserInfo().getScore());
    }

    @Test
    public void tooFewPointsCannotDraw() throws Exception {
        // 10 points is below the 20-point cost, so the button label adds the shortfall and the
        // button is disabled.
        LotteryActivity lottery = open(PointsTests.USER.replace("\"score\": 100", "\"score\": 10"));
        View start = startButton(lottery);
        assertEquals("抽奖\n(不足20积分)", ((TextView) start).getText().toString());
        assertFalse(start.isEnabled());
        // Calling the presenter directly skips the disabled button and proves the draw is also
        // refused past the UI.
        lottery.presenter.drawLottery();
        AppHost.run(1500);
        assertEquals("积分不足，抽奖需要20积分", ShadowToast.getTextOfLatestToast());
        // The refused draw leaves the balance at 10, with nothing deducted.
        assertEquals("10", lottery.mTvScore.getText().toString());
    }

    private LotteryActivity open(String user) throws Exception {
        server = AppHost.startServer(AppHost.seed(user + DRAW));
        MineTests.login("p1", "pw");
        return (LotteryActivity) PointsTests.fromMine("幸运抽奖");
    }

    /** The panel's centre cell. */
    private static View startButton(LotteryActivity lottery) {
        // The panel is a grid of rows: the second child of the second row is its middle cell.
        return ((ViewGroup) lottery.mLotteryPanel.getChildAt(1)).getChildAt(1);
    }
}
