/*
 * Covers the role-trade market. In the sale flow, a seller with a bound phone picks a game and one
 * of their own sub-accounts, fills in the form, and publishes; the trade history then lists the
 * sale and can take it back off sale. In the review-mode store, the market tab sorts and filters
 * goods and its sell button opens the sale screen. A test calls BossBillPresenter with a lambda
 * view and checks both its callback and its failure toast. A final test shows that the presenter
 * refuses a sale from a user without a phone, and a sale of someone else's sub-account.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.dialog.MarketFilterDialog;
import com.brivivia.android.ui.fragment.HomeMarketFragment;
import com.brivivia.android.ui.fragment.TradeHistoryFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.main.AppRouter;
import app.presenter.BossBillPresenter;
import lifecycle.ActivityStack;

/** J41: a logged-in seller with a bound phone puts a sub-account's role on sale; the trade history lists it. */
public class J41TradeMarketTest extends ServerTestBase {
    /**
     * Seller 501 has a phone and owns sub-account a1; user 502 has no phone and owns a2; goods m1
     * belongs to user 599, who is neither.
     */
    static final String SEED = AppHost.seed("\"users\": [{\"userid\": \"501\", \"username\": \"seller\", \"password\": \"pw\","
            + " \"phone\": \"13800000001\"}, {\"userid\": \"502\", \"username\": \"nophone\", \"password\": \"pw\"}],"
            + " \"sub_accounts\": [{\"altid\": \"a1\", \"altname\": \"小号一\", \"appid\": \"101\", \"userid\": \"501\"},"
            + "  {\"altid\": \"a2\", \"altname\": \"小号二\", \"appid\": \"101\", \"userid\": \"502\"}],"
            + " \"goods\": [{\"goodsid\": \"m1\", \"appid\": \"102\", \"appname\": \"剑影江湖\", \"title\": \"别人的号\","
            + "   \"price\": 50, \"userid\": \"599\"}]");

    /** The activity the page in front starts next. */
    private static Activity next() throws Exception {
        // The shared helper needs the activity that did the start, so the top of the activity
        // stack is passed to it.
        return AppHost.next(ActivityStack.getInstance().getTopActivity());
    }

    @Test
    public void sellRoleThenTradeHistoryListsIt() throws Exception {
        server = AppHost.startServer(SEED);
        MineTests.openMine();
        MineTests.login("seller", "pw");
        // The sale screen is opened through the router, with null passed in.
        AppRouter.openSaleRoleRequest(null);
        SaleRoleActivity sale = (SaleRoleActivity) next();

        // Pick the game, then the sub-account to sell.
        sale.findViewById(R.id.layout_role).performClick();
        SearchTransferAppActivity games = (SearchTransferAppActivity) next();
        AppHost.run(1500);
        MineTests.row(games.recyclerView, "星海远征").performClick();
        SelectTransferAccountActivity alts = (SelectTransferAccountActivity) AppHost.next(games);
        AppHost.run(1500);
        MineTests.row(alts.recyclerView, "小号一").performClick();
        AppHost.run(500);
        // The role field combines the game picked in the search screen with the sub-account picked
        // in the next screen.
        assertEquals("星海远征 · 小号一", sale.tvRole.getText().toString());

        sale.findViewById(R.id.btn_submit).performClick();
        // The first submit has no server filled in, so validation stops at the server field before
        // any request is made.
        assertEquals("请输入区服", ShadowToast.getTextOfLatestToast());
        sale.etServer.setText("一区");
        sale.etTitle.setText("满级号出售");
        sale.etPrice.setText("5");
        AppHost.run(1500);
        // The payout preview is recalculated after each price change: a price of 5 shows ￥0, and a
        // price of 100 shows ￥95.
        assertEquals("可提现 ￥0", sale.tvPoint.getText().toString());
        ((EditText) sale.findViewById(R.id.et_price)).setText("100");
        AppHost.run(1500);
        assertEquals("可提现 ￥95", sale.tvPoint.getText().toString());
        sale.findViewById(R.id.btn_submit).performClick();
        AppHost.run(1500);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // A successful publish finishes the sale screen, so the trade record is opened through the
        // router instead.
        assertTrue(sale.isFinishing());

        AppRouter.openTradeRecord();
        TradeRecordActivity records = (TradeRecordActivity) next();
        AppHost.run(1500);
        List<String> texts = AppHost.texts(records);
        assertTrue(texts.toString(), texts.containsAll(List.of("满级号出售", "出售中", "撤销")));

        // Taking the sale back: the row shows it off sale.
        TradeHistoryFragment history = (TradeHistoryFragment) records.getSupportFragmentManager().getFragments().get(0);
        MineTests.row(history.recyclerView, "满级号出售").findViewById(R.id.tv_action).performClick();
        AppHost.run(1500);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        // After the sale is taken back, the same row shows the off-sale status instead of on sale.
        assertTrue(AppHost.texts(records).contains("已下架"));
    }

    /**
     * The review store opens on the market tab when the config says so: a sort reorders the goods, a class picked in
     * the filter lists only its goods; 我要卖号 sells.
     */
    @Test
    public void marketTabSortsGoodsAndOpensTheSale() throws Exception {
        // The config turns on review mode, the sale switch and the market tab; m1 gets createtime
        // 2, and the new m2 gets createtime 1, price 8 and class 7, with class 7 named in
        // market_classes.
        server = AppHost.startServer(SEED
                .replace("\"popupDelays\": [1]", "\"popupDelays\": [1], \"reviewMode\": true, \"saleSwitch\": 1,"
                        + " \"otherConfig\": {\"showmarkettab\": 1}")
                .replace("\"599\"}]", "\"599\", \"createtime\": 2}, {\"goodsid\": \"m2\", \"appid\": \"101\","
                        + " \"title\": \"便宜的号\", \"price\": 8, \"createtime\": 1, \"userid\": \"599\", \"classid\": \"7\"}],"
                        + " \"market_classes\": [{\"classid\": \"7\", \"classname\": \"仙侠\"}]"));
        Activity store = DiscoverTests.startHome();
        HomeMarketFragment market = ((MockActivity) store).marketFragment;
        ViewGroup list = market.listFragment.findRecyclerView();
        List<String> rows = MineTests.listTexts(list);
        // By default m1 (createtime 2) comes before m2 (createtime 1), so the newer goods item is
        // listed first.
        assertTrue(rows.toString(), rows.indexOf("别人的号") >= 0
                && rows.indexOf("别人的号") < rows.indexOf("便宜的号"));

        market.layoutSortType.performClick();
        market.layoutPriceAsc.performClick();
        AppHost.run(1500);
        rows = MineTests.listTexts(list);
        assertTrue(rows.toString(), rows.indexOf("便宜的号") >= 0
                && rows.indexOf("便宜的号") < rows.indexOf("别人的号"));
        assertEquals("价格升序", market.tvSortType.getText().toString());

        market.layoutFilter.performClick();
        MarketFilterDialog filter = (MarketFilterDialog) ShadowDialog.getLatestDialog();
        // The first class entry is the only seeded class, 7, so only m2 remains after the filter.
        filter.classLayout.getChildAt(0).performClick();
        filter.confirmView.performClick();
        AppHost.run(1500);
        rows = MineTests.listTexts(list);
        assertTrue(rows.toString(), rows.contains("便宜的号") && !rows.contains("别人的号"));

        // Login comes just before the sell button is tapped, and only the sale screen opening is
        // checked.
        MineTests.login("seller", "pw");
        market.tvSale.performClick();
        assertTrue(next() instanceof SaleRoleActivity);
    }

    /** The BOSS bill (no screen calls it): the view gets the answer's name, pay and free games; a failed load a toast. */
    @Test
    public void bossBillShowsTheAnswersListsOrItsFailure() throws Exception {
        server = AppHost.startServer(AppHost.seed("\"boss_bill\": {\"typename\": \"BOSS榜\", \"list\": [{\"$app\": \"101\","
                + " \"totaluser\": 3}, {\"appid\": \"103\", \"appname\": \"风云录\", \"free\": 1, \"totaluser\": 9}]}"));
        List<String> shown = new java.util.ArrayList<>();
        BossBillPresenter presenter = new BossBillPresenter((typeName, payList, freeList) -> {
            shown.add(typeName);
            payList.forEach(app -> shown.add(app.getAppName() + " " + app.getTotalUserNum()));
            freeList.forEach(app -> shown.add("free " + app.getAppName() + " " + app.getTotalUserNum()));
        });
        presenter.loadBossBill();
        AppHost.run(1500);
        // The view was called once: the type name, then one pay entry as "name count", then one
        // free entry prefixed "free".
        assertEquals(List.of("BOSS榜", "星海远征 3", "free 风云录 9"), shown);

        // With the server stopped, the next load fails; the view callback is not called again (the
        // size stays 3), and a network toast is shown instead.
        server.stop();
        presenter.loadBossBill();
        AppHost.run(1500);
        assertEquals(3, shown.size());
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /** Selling needs a bound phone, and only one's own sub-account can be sold. */
    @Test
    public void saleRefusedWithoutPhoneOrOwnSubAccount() throws Exception {
        server = AppHost.startServer(SEED);
        MineTests.openMine();
        MineTests.login("nophone", "pw");
        AppRouter.openSaleRoleRequest(null);
        SaleRoleActivity sale = (SaleRoleActivity) next();
        // The user without a phone is refused before the sub-account is checked, even though a2 is
        // their own.
        sale.presenter.submitSaleInfo(null, "101", "星海远征", "一区", "一区", "a2", "标题", "", "100", null);
        AppHost.run(1500);
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());

        MineTests.login("seller", "pw");
        // The seller has a phone, but a2 belongs to user 502, so the sale is refused on the
        // sub-account.
        sale.presenter.submitSaleInfo(null, "101", "星海远征", "一区", "一区", "a2", "标题", "", "100", null);
        AppHost.run(1500);
        assertEquals("请选择要出售的小号", ShadowToast.getTextOfLatestToast());
    }
}
