/*
 * Covers the treasure screens for user 501, reached from a mine-page module of jump type 23. The
 * seed holds five issues: issue 3 of treasure 1 is running, treasures 2 and 3 are drawn with
 * different winners, treasure 4 has no record from 501, and issue 2 of treasure 1 is an earlier
 * draw. The records screen keeps one fragment per status tab, and the list helper reads each tab's
 * RecyclerView from the activity's fragments by index. The test then opens a won issue's result
 * dialog and one running issue's detail page, and checks its participants, rule and history
 * fragments.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.PointsTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.dialog.TreasureResultDialog;
import com.brivivia.android.ui.fragment.MyTreasureRecordFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J37: my treasure records by status, a drawn issue's result, an issue's participants, earlier issues and its rule. */
public class J37TreasureTest extends ServerTestBase {
    /**
     * Status 1 is taken as running and status 2 as drawn; user 501 joined treasure 1 issue 3,
     * treasure 2 (won) and treasure 3 (won by 503), so the all tab expects three rows.
     */
    static final String TREASURES = ", \"users\": [{\"userid\": \"501\", \"username\": \"p1\", \"nickname\": \"小明\", \"password\": \"pw\"},"
            + " {\"userid\": \"503\", \"username\": \"p3\", \"nickname\": \"小红\"}],"
            + " \"mine_config\": {\"new_module_2\": [{\"name\": \"我的夺宝\", \"jumpinfo\": {\"type\": 23}}]},"
            + " \"treasures\": [{\"treasureid\": 1, \"issue\": 3, \"name\": \"iPhone\", \"total\": 100, \"joined\": 40, \"status\": 1,"
            + " \"rule\": \"每满100人次开奖\", \"records\": [{\"userid\": \"501\", \"nickname\": \"小明\", \"count\": 5, \"time\": 1700000000},"
            + " {\"userid\": \"502\", \"nickname\": \"阿强\", \"count\": 35, \"time\": 1700000100}]},"
            + " {\"treasureid\": 2, \"issue\": 7, \"name\": \"京东卡\", \"status\": 2, \"winner\": \"501\", \"wincode\": \"10000023\","
            + " \"records\": [{\"userid\": \"501\", \"count\": 3}, {\"userid\": \"503\", \"count\": 10}]},"
            + " {\"treasureid\": 3, \"issue\": 1, \"name\": \"耳机\", \"status\": 2, \"winner\": \"503\", \"wincode\": \"10000088\","
            + " \"records\": [{\"userid\": \"501\", \"count\": 2}, {\"userid\": \"503\", \"count\": 8}]},"
            + " {\"treasureid\": 4, \"issue\": 1, \"name\": \"键盘\", \"status\": 1, \"records\": [{\"userid\": \"502\", \"count\": 1}]},"
            + " {\"treasureid\": 1, \"issue\": 2, \"name\": \"iPhone\", \"status\": 2, \"winner\": \"503\", \"opentime\": 1690000000,"
            + " \"records\": [{\"userid\": \"503\", \"count\": 60}]}]";

    @Test
    public void recordsByStatusParticipantsAndRule() throws Exception {
        // substring(2) drops the leading ", " so the constant can start the seed body.
        server = AppHost.startServer(AppHost.seed(TREASURES.substring(2)));
        MineTests.login("p1", "pw");
        MyTreasureRecordActivity records = (MyTreasureRecordActivity) PointsTests.fromMine("我的夺宝");
        assertTrue(AppHost.texts(records).containsAll(List.of("全部", "进行中", "已中奖", "未中奖")));
        RecyclerView all = list(records, 0);
        MineTests.row(all, "iPhone");
        MineTests.row(all, "京东卡");
        MineTests.row(all, "耳机");
        // The adapter holds one row beyond the records, so three records give a count of four; the
        // - 1 removes that extra row.
        assertEquals(3, all.getAdapter().getItemCount() - 1);
        // Tab 1 holds running issues; of 501's three, only issue 3 of treasure 1 still has status
        // 1.
        assertEquals(1, list(records, 1).getAdapter().getItemCount() - 1);
        MineTests.row(list(records, 1), "iPhone");
        // Tab 3 holds issues that were drawn but not won: treasure 3's winner is 503, not the
        // logged-in 501.
        MineTests.row(list(records, 3), "耳机");

        MineTests.row(list(records, 2), "京东卡").findViewById(R.id.tv_result).performClick();
        TreasureResultDialog result = (TreasureResultDialog) ShadowDialog.getLatestDialog();
        // The record in treasure 2 carries no nickname, so the winner's name in the message comes
        // from user 501's entry in users, and the code is the seeded wincode.
        assertEquals("恭喜你中奖了！\n中奖者：小明\n中奖号码：10000023", result.messageView.getText().toString());

        MineTests.row(all, "iPhone").performClick();
        TreasureDetailActivity detail = (TreasureDetailActivity) AppHost.next(records);
        AppHost.run(1500);
        // "40/100" comes from the seeded joined and total of issue 3; a status of 1 shows as
        // waiting for the draw.
        assertTrue(AppHost.texts(detail).containsAll(List.of("iPhone 第3期", "已参与40/100人次", "等待开奖")));
        // The participants list holds other users' records too, here 502's 35 joins, beside 501's
        // 5.
        MineTests.row(detail.tradeFragment.recyclerView, "阿强");
        MineTests.row(detail.tradeFragment.recyclerView, "参与5人次");
        // The rule text reaches the rule page through loadDataWithBaseURL, so the check reads the
        // data last passed to the WebView shadow.
        assertTrue(shadowOf(detail.ruleFragment.mWebView).getLastLoadDataWithBaseURL().data.contains("每满100人次开奖"));
        // History lists earlier issues of the same treasure id: issue 2, won by 503 with 60 joins.
        MineTests.row(detail.historyFragment.recyclerView, "小红");
        MineTests.row(detail.historyFragment.recyclerView, "参与60人次");
    }

    private static RecyclerView list(MyTreasureRecordActivity records, int tab) {
        // The tab index matches the fragment order: 0 for all, 1 for running, 2 for won, 3 for not
        // won.
        return ((MyTreasureRecordFragment) records.fragments.get(tab)).recyclerView;
    }
}
