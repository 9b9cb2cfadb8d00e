/*
 * Plays a full points session against the seeded test server and then checks the points ledger,
 * which is the integral detail screen. The user signs in from the earn-points hub, exchanges one
 * mall item, and opens the ledger from the mall's title. The test checks that the first ViewPager
 * page lists the sign-in and the second lists the exchange. It then saves a config with the
 * withdraw switch on and opens a fresh ledger. Only that new ledger is expected to show a third
 * withdraw page, and that page must leave out income.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.PointsTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import config.AppConfig;
import x0.ExchangeDialog;

/** J35: after a sign-in and an exchange, the ledger's income tab lists the sign-in, its expense tab the exchange, its withdraw tab the withdrawals. */
public class J35PointsLedgerTest extends ServerTestBase {
    @Test
    public void ledgerListsIncomeAndExpense() throws Exception {
        // This text replaces each "}]" in PointsTests.USER, so the seeded user gains two type-3
        // integral records scoring -50 and -20; the text closes itself again with "}]}]".
        String withdrawals = ", \"integral_records\": [{\"title\": \"提现到支付宝\", \"score\": -50, \"type\": 3},"
                + " {\"title\": \"提现到银行卡\", \"score\": -20, \"type\": 3}]}]";
        // The sign-in days start at 5, and that is the "+5" the income page is expected to show;
        // the single goods item costs 30, which becomes the expense row's "-30".
        server = AppHost.startServer(AppHost.seed(PointsTests.USER.replace("}]", withdrawals) + ", \"sign_in\": {\"days\": [5, 10]},"
                + " \"integral_goods\": [{\"id\": 1, \"name\": \"游戏礼包\", \"price\": 30, \"stock\": 5, \"type\": 1}]"));
        MineTests.login("p1", "pw");
        MakeMoneyActivity hub = (MakeMoneyActivity) PointsTests.fromMine(R.id.ll_integral);
        hub.findViewById(R.id.btn_sign).performClick();
        // Each run(1500) lets the queued server round trip and its UI update finish before the
        // next tap; without it, the next screen would read stale state.
        AppHost.run(1500);
        hub.findViewById(R.id.layout_shop).performClick();
        IntegralMallListActivity mall = (IntegralMallListActivity) AppHost.next(hub);
        AppHost.run(1500);
        MineTests.row(mall.recyclerView, "游戏礼包").performClick();
        ((ExchangeDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        AppHost.run(1500);

        // The mall's title text is the entry to the ledger; the ledger is opened from the mall,
        // not from the hub.
        mall.findViewById(R.id.tv_title_text).performClick();
        IntegralDetailActivity ledger = (IntegralDetailActivity) AppHost.next(mall);
        AppHost.run(1500);
        // The pages are read by position: child 0 is income, child 1 is expense, and child 2
        // exists only once withdrawals are switched on.
        ViewPager pages = ledger.mViewPager;
        RecyclerView income = pages.getChildAt(0).findViewById(R.id.recycler_view);
        RecyclerView expense = pages.getChildAt(1).findViewById(R.id.recycler_view);
        MineTests.row(income, "积分收入");
        MineTests.row(income, "每日签到");
        MineTests.row(income, "+5");
        MineTests.row(expense, "兑换游戏礼包");
        MineTests.row(expense, "-30");
        assertTrue(AppHost.texts(ledger).containsAll(java.util.List.of("收入", "支出")));
        // The withdraw switch is not on yet, so no withdraw tab label may appear.
        assertFalse(AppHost.texts(ledger).contains("提现"));

        // The ledger is opened again after the switch is saved, so the third tab is checked on a
        // new instance.
        AppConfig.saveConfig("{\"withdrawSwitch\": 1}", false);
        mall.findViewById(R.id.tv_title_text).performClick();
        ledger = (IntegralDetailActivity) AppHost.next(mall);
        AppHost.run(1500);
        RecyclerView withdraw = ledger.mViewPager.getChildAt(2).findViewById(R.id.recycler_view);
        MineTests.row(withdraw, "积分提现");
        MineTests.row(withdraw, "提现到支付宝");
        // Only the -20 record is checked by amount; the first withdrawal is checked by its title.
        MineTests.row(withdraw, "-20");
        // The withdraw page must hold only withdrawals, so the sign-in income must not leak into
        // it.
        assertFalse(MineTests.listTexts(withdraw).contains("每日签到"));
    }
}
