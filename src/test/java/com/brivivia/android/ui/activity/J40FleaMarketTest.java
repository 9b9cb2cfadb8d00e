/*
 * Walks the flea market, reached from a mine-page module of jump type 85, on a seed with one
 * buyer, three goods and a price filter config. The first test searches by game, filters by price,
 * and buys through PayOrderActivity, relaying the pay screen's result back to the buy screen. An
 * unpaid order then shows as cancelled in the records, while a paid one opens the rename dialog
 * and shows the new role name. The other two tests build the buy screen directly from a goods id:
 * one checks a role already sold to another user, the other checks that a price with cents reaches
 * the order in full.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.dialog.MarketFilterDialog;
import com.brivivia.android.ui.dialog.ModifyRoleNameDialog;
import com.brivivia.sdk.common.pay.activity.PayOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.PayCommands;

/** J40: the flea market lists, searches and filters goods; a purchase goes to the pay screen, its records and rename. */
public class J40FleaMarketTest extends ServerTestBase {
    /**
     * Goods f2 (88) and f3 (6) share appid 102, so searching that game keeps both; the two price
     * brackets split at 50.
     */
    static final String SEED = AppHost.seed("\"users\": [{\"userid\": \"401\", \"username\": \"buyer\", \"password\": \"pw\","
            + " \"idcard\": \"110101199001011234\"}],"
            + " \"pay_channels\": {\"32\": 2}, \"alipay_appid\": \"2021000000000001\","
            + " \"mine_config\": {\"new_module_2\": [{\"name\": \"1折淘号\", \"jumpinfo\": {\"type\": 85}}]},"
            + " \"flea_config\": {\"rule\": \"角色售出后不退换\", \"buynotice\": \"购买后请及时改名\","
            + "   \"pricelist\": [{\"id\": 1, \"name\": \"50元以下\", \"minprice\": 0, \"maxprice\": 50},"
            + "   {\"id\": 2, \"name\": \"50元以上\", \"minprice\": 50, \"maxprice\": 0}]},"
            + " \"flea_goods\": [{\"goodsid\": \"f1\", \"appid\": \"101\", \"appname\": \"星海远征\", \"title\": \"满级战士\","
            + "   \"price\": 30, \"servername\": \"一区\", \"rolename\": \"战神\"},"
            + "  {\"goodsid\": \"f2\", \"appid\": \"102\", \"appname\": \"剑影江湖\", \"title\": \"百级剑客\", \"price\": 88,"
            + "   \"servername\": \"二区\", \"rolename\": \"剑圣\"},"
            + "  {\"goodsid\": \"f3\", \"appid\": \"102\", \"appname\": \"剑影江湖\", \"title\": \"新手小号\", \"price\": 6,"
            + "   \"servername\": \"二区\", \"rolename\": \"小白\"}]");

    @Test
    public void browseSearchFilterBuyCancelAndRename() throws Exception {
        server = AppHost.startServer(SEED);
        // The mine page is opened before login, so the module row is present in the home view.
        MainActivity home = MineTests.openMine();
        MineTests.login("buyer", "pw");
        MineTests.row(home.findViewById(R.id.rv_user_module), "1折淘号").performClick();
        FleaMarketActivity market = (FleaMarketActivity) AppHost.next(home);
        AppHost.run(1500);
        assertTrue(AppHost.texts(market).containsAll(List.of("满级战士", "百级剑客", "新手小号")));

        // Search a game: the sale search lists the flea market's games.
        market.findViewById(R.id.layout_search).performClick();
        SearchSaleAppActivity search = (SearchSaleAppActivity) AppHost.next(market);
        AppHost.run(1500);
        MineTests.row(search.recyclerView, "剑影江湖").performClick();
        AppHost.run(1500);
        List<String> texts = AppHost.texts(market);
        // After a game is picked in the search screen, the market is filtered to that game and the
        // search screen's result is shown on the market itself.
        assertTrue(texts.toString(), texts.containsAll(List.of("剑影江湖", "百级剑客", "新手小号")));
        assertFalse(texts.contains("满级战士"));

        // Filter by price.
        market.findViewById(R.id.layout_class_type).performClick();
        MarketFilterDialog filter = (MarketFilterDialog) ShadowDialog.getLatestDialog();
        // The "50元以下" bracket is min 0 and max 50, so with the game filter still on, f3 at 6 stays
        // and f2 at 88 drops out.
        MineTests.row(filter.priceLayout, "50元以下").performClick();
        filter.confirmView.performClick();
        AppHost.run(1500);
        texts = AppHost.texts(market);
        assertTrue(texts.contains("新手小号"));
        assertFalse(texts.contains("百级剑客"));

        // Buy: the pay screen creates the order, the billing stand-in answers unpaid, the order is cancelled.
        ViewGroup list = market.listFragment.recyclerView;
        MineTests.row(list, "新手小号").performClick();
        FleaBuyRoleActivity buy = (FleaBuyRoleActivity) AppHost.next(market);
        AppHost.run(1500);
        buy.mBtgoBtnPay.performClick();
        // The buy screen's pay request intent is captured here so that results can later be
        // relayed to it with receiveResult.
        Intent payIntent = shadowOf(buy).peekNextStartedActivityForResult().intent;
        PayOrderActivity pay = (PayOrderActivity) AppHost.next(buy);
        AppHost.run(1500);
        // The order id that the pay screen put in its result must be the one the server created
        // last.
        String orderId = PayCommands.lastOrderId(server);
        assertEquals(orderId, shadowOf(pay).getResultIntent().getStringExtra("pay_outorderid"));
        // The unpaid result is relayed to the buy screen, and the buy screen then cancels the
        // order; the records below expect "已取消".
        shadowOf(buy).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        AppHost.run(1500);

        market.binding.layoutTitle.ivTitleApplyRecord.performClick();
        FleaBuyRecordListActivity records = (FleaBuyRecordListActivity) AppHost.next(market);
        AppHost.run(1500);
        assertTrue(AppHost.texts(records).toString(), AppHost.texts(records).containsAll(List.of("新手小号", "已取消")));

        // A paid purchase offers the rename, which the server keeps.
        buy.mBtgoBtnPay.performClick();
        pay = (PayOrderActivity) AppHost.next(buy);
        AppHost.run(1500);
        String paidId = PayCommands.lastOrderId(server);
        PayCommands.markPaid(server, paidId);
        // pay_result 1 together with the paid order id is the result the buy screen treats as
        // paid, which opens the rename dialog.
        Intent paid = new Intent().putExtra("pay_result", 1).putExtra("pay_outorderid", paidId);
        shadowOf(buy).receiveResult(payIntent, Activity.RESULT_OK, paid);
        AppHost.run(1500);
        ModifyRoleNameDialog rename = (ModifyRoleNameDialog) ShadowDialog.getLatestDialog();
        rename.editName.setText("新名字");
        rename.confirmView.performClick();
        AppHost.run(1500);
        // Confirming the rename finishes the buy screen; the records then show the game name
        // joined with the new role name.
        assertTrue(buy.isFinishing());
        market.binding.layoutTitle.ivTitleApplyRecord.performClick();
        records = (FleaBuyRecordListActivity) AppHost.next(market);
        AppHost.run(1500);
        assertTrue(AppHost.texts(records).toString(), AppHost.texts(records).containsAll(List.of("已支付", "剑影江湖 · 新名字")));
    }

    /** A role another user paid for shows as sold, and only its buyer may rename it. */
    @Test
    public void soldRoleCannotBeBoughtOrRenamedByOthers() throws Exception {
        // Dropping the seed's last character reopens its JSON object so an orders list can be
        // appended; the paid order by user 999 for f1 has money 3000, which is the 30 price in
        // cents.
        server = AppHost.startServer(SEED.substring(0, SEED.length() - 1) + ", \"orders\": [{\"orderid\": \"o1\","
                + " \"userid\": \"999\", \"goodsid\": \"f1\", \"money\": 3000, \"status\": 1}]}");
        MineTests.login("buyer", "pw");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FleaBuyRoleActivity.class)
                .putExtra(FleaBuyRoleActivity.EXTRA_GOODS_ID, "f1");
        FleaBuyRoleActivity buy = Robolectric.buildActivity(FleaBuyRoleActivity.class, intent).setup().get();
        AppHost.run(1500);
        assertEquals("角色已售出", buy.mBtgoBtnPay.getText().toString());
        // A sold role's pay button reads as sold and is not clickable.
        assertFalse(buy.mBtgoBtnPay.isClickable());

        // The rename is sent through the presenter directly, and the server refuses it because
        // this buyer has no order for f1.
        buy.presenter.modifyRoleName(0, "f1", "抢名字");
        AppHost.run(1500);
        assertEquals("您未购买该角色", ShadowToast.getTextOfLatestToast());
    }

    /** A price with cents is ordered in full: 19.99 yuan is 1999 cents, which the purchase record shows as 19.99. */
    @Test
    public void centPriceIsOrderedInFull() throws Exception {
        // f3's price of 6 becomes 19.99; as the test's doc says, 19.99 yuan is 1999 cents, and the
        // record must show 19.99 again.
        server = AppHost.startServer(SEED.replace("\"price\": 6,", "\"price\": 19.99,"));
        MineTests.login("buyer", "pw");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FleaBuyRoleActivity.class)
                .putExtra(FleaBuyRoleActivity.EXTRA_GOODS_ID, "f3");
        FleaBuyRoleActivity buy = Robolectric.buildActivity(FleaBuyRoleActivity.class, intent).setup().get();
        AppHost.run(1500);
        buy.mBtgoBtnPay.performClick();
        // Opening the pay screen is enough to create the order, so no pay result is relayed here.
        AppHost.next(buy);
        AppHost.run(1500);

        // The records screen is built directly; it lists the order together with its paid amount.
        FleaBuyRecordListActivity records = Robolectric.buildActivity(FleaBuyRecordListActivity.class).setup().get();
        AppHost.run(1500);
        List<String> texts = AppHost.texts(records);
        assertTrue(texts.toString(), texts.containsAll(List.of("新手小号", "实付 ￥19.99")));
    }
}
