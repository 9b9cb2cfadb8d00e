/*
 * Checks the welfare-coin page opened from the mine page: it shows the user's balance and tips,
 * and lists only that user's records with signed amounts, the later time first.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.PointsTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;

import org.junit.Test;

import java.util.List;

/** J48: the mine page's welfare coins open the balance, the tips and the user's own records, newest first. */
public class J48WelfareCoinTest extends ServerTestBase {
    /**
     * User 501 holds 25 coins. It has a +10 record and a −5 record with a larger time value, and a
     * third record belongs to user 502.
     */
    static final String SEED = "\"users\": [{\"userid\": \"501\", \"username\": \"p1\", \"nickname\": \"小明\", \"password\": \"pw\","
            + " \"welfare_coin\": 25}],"
            + " \"mine_config\": {\"show_welfare\": 1, \"welfare_tips\": \"福利币可抵扣充值\"},"
            + " \"welfare_coin_records\": [{\"id\": \"1\", \"userid\": \"501\", \"title\": \"签到奖励\", \"coin\": 10, \"time\": 1700000000},"
            + " {\"id\": \"2\", \"userid\": \"501\", \"title\": \"充值抵扣\", \"coin\": -5, \"time\": 1700000500},"
            + " {\"id\": \"3\", \"userid\": \"502\", \"title\": \"别人的奖励\", \"coin\": 8, \"time\": 1700000600}]";

    @Test
    public void balanceTipsAndOwnRecords() throws Exception {
        server = AppHost.startServer(AppHost.seed(SEED));
        MineTests.login("p1", "pw");
        WelfareCoinActivity page = (WelfareCoinActivity) PointsTests.fromMine(R.id.ll_welfare_coin);
        // Waits until the records have reached the adapter before reading any text.
        MineTests.await(() -> page.adapter.getItemCount() > 0);
        List<String> texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("福利币余额：25", "福利币可抵扣充值")));
        List<String> rows = MineTests.listTexts(page.recyclerView);
        // The −5 record, with the larger time, must be present and come before the +10 one.
        assertTrue(rows.toString(), rows.indexOf("充值抵扣") < rows.indexOf("签到奖励") && rows.indexOf("充值抵扣") >= 0);
        assertTrue(rows.containsAll(List.of("-5福利币", "+10福利币")));
        assertFalse(rows.contains("别人的奖励"));
    }
}
