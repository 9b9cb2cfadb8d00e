/*
 * Drives orders through PayLauncher into PayOrderActivity and checks the result intent the page
 * finishes with: pay_result, pay_msg and, in one test, pay_outorderid. Each test seeds PAY and
 * logs in through start, then calls pay or ends. The seed maps each pay type to a channel, and the
 * test plays the channel's side through activity results, a broadcast or server state set with
 * PayCommands. In these tests 1 goes with a paid order, 2 with failures and unfinished payments, 3
 * with leaving unpaid, and 4 with anti-addiction refusals. Robolectric does not hand results back
 * by itself, so tests peek the started intent and call receiveResult on the caller.
 */
package com.brivivia.sdk.common.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.entity.FcmInfo;
import com.brivivia.sdk.common.pay.presenter.AlipayPresenter;
import com.brivivia.sdk.common.pay.presenter.BankPayPresenter;
import com.brivivia.sdk.common.pay.presenter.CloudGamePayPresenter;
import com.brivivia.sdk.ui.activity.OnlineControlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import account.UserSession;
import base.BaseReceiver;
import pay.PayLauncher;
import paystatis.PayStatis;
import server.PayCommands;
import support.CloudGamePayV1Support;

/** J44: an order goes from the page that pays to the channel the server gives it, and back with its result. */
public class J44PayOrderTest extends ServerTestBase {
    /**
     * pay_channels maps a pay type to a channel: 32 goes to 2, 37 to 7, 99999 to 3, 99998 to 32,
     * 33 to 20 and 38 to 999. The keys of pay_pages match channels 3 and 7, so pay types 99999 and
     * 37 open that page. The teen's idcard keeps a %s for start to fill.
     */
    private static final String PAY = "\"alipay_appid\": \"2021000000000001\","
            + " \"pay_channels\": {\"32\": 2, \"37\": 7, \"99999\": 3, \"38\": 999, \"33\": 20, \"99998\": 32},"
            + " \"wx_plugin\": {\"plugpackage\": \"com.example.wxpay\", \"plugurl\": \"http://127.0.0.1:1/wxpay.apk\", \"plugcode\": 3},"
            + " \"recharge_amounts\": {\"coin\": [{\"id\": \"coin6\", \"money\": 6, \"amount\": 6}, {\"id\": \"coin30\", \"money\": 30, \"amount\": 30}]},"
            + " \"pay_pages\": {\"3\": \"https://bank.example/pay\", \"7\": \"https://bank.example/pay\"},"
            + " \"users\": [{\"userid\": \"301\", \"username\": \"adult\", \"password\": \"p1\", \"idcard\": \"110101199001011234\"},"
            + " {\"userid\": \"302\", \"username\": \"noid\", \"password\": \"p2\"},"
            + " {\"userid\": \"303\", \"username\": \"teen\", \"password\": \"p3\", \"idcard\": \"110101%s0101123X\"}]";

    /**
     * Must run before pay or ends. It starts the server seeded with PAY, keeps it in the inherited
     * server field that PayCommands reads, and logs the given user in.
     */
    private void start(String user, String password) throws Exception {
        // The teen is 13 this year.
        int teenYear = java.time.LocalDate.now().getYear() - 13;
        // The year computed above fills the %s in the third user's idcard, so that number follows
        // the current year.
        server = AppHost.startServer(AppHost.seed(String.format(PAY, teenYear)));
        MineTests.login(user, password);
    }

    /** Pays through PayLauncher from a page, as the buying screens do, and follows to the order page. */
    private PayOrderActivity pay(int payType, int cents, String goodsId) throws Exception {
        // A bare Activity acts as the caller; the next activity it starts is the order page.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PayInfo info = new PayInfo();
        info.setMoney(cents);
        info.setGoodsId(goodsId);
        PayLauncher.startPay(from, payType, 4, info);
        return (PayOrderActivity) AppHost.next(from);
    }

    /** Pays and checks the result the order page finishes with, and its message unless null. */
    private PayOrderActivity ends(int payType, int cents, String goodsId, int code, String msg) throws Exception {
        PayOrderActivity page = pay(payType, cents, goodsId);
        // The page finishes only once its channel has answered, so the result is read after the
        // wait.
        MineTests.await(page::isFinishing);
        assertEquals(code, result(page));
        // A null msg skips the message check; the anti-addiction tests pass null.
        if (msg != null) {
            assertEquals(msg, message(page));
        }
        return page;
    }

    /**
     * Asserts that the page is finishing first, so reading the result of a page that is still open
     * fails here.
     */
    private static int result(Activity page) {
        assertTrue(page.isFinishing());
        // Returns -1 when the result intent has no pay_result; no expected code is -1.
        return shadowOf(page).getResultIntent().getIntExtra("pay_result", -1);
    }

    private static String message(Activity page) {
        return shadowOf(page).getResultIntent().getStringExtra("pay_msg");
    }

    @Test
    public void alipayOrderReachesItsPresenterAndEndsUnpaid() throws Exception {
        start("adult", "p1");
        // Pay type 32 maps to channel 2, and the order ends as 3, the code these tests give to
        // leaving unpaid.
        PayOrderActivity page = ends(32, 600, "g1", 3, "支付取消");
        assertTrue(page.payPresenter instanceof AlipayPresenter);
        // The order id handed back to the caller must be the last order the server created.
        assertEquals(PayCommands.lastOrderId(server), shadowOf(page).getResultIntent().getStringExtra("pay_outorderid"));
    }

    /** Unpaid, the recharge ends cancelled; once the server has it paid, the mine page shows the coins credited. */
    @Test
    public void coinRechargeFromTheMinePageEndsUnpaidThenPaidCredits() throws Exception {
        start("adult", "p1");
        MainActivity home = MineTests.openMine();
        home.findViewById(R.id.ll_charge).performClick();
        Activity recharge = AppHost.next(home);
        ViewGroup amounts = recharge.findViewById(R.id.layout_amounts);
        // Waits until both seeded amounts, coin6 and coin30, are drawn.
        MineTests.await(() -> amounts.getChildCount() == 2);
        assertTrue(AppHost.texts(recharge).contains("30金币  ¥30"));
        // Child 1 is the second amount, coin30, shown as "30金币  ¥30".
        amounts.getChildAt(1).performClick();
        recharge.findViewById(R.id.btn_buy).performClick();
        // The intent is peeked before AppHost.next takes it, so the same request can be matched
        // when the result is handed back.
        Intent orderPage = shadowOf(recharge).peekNextStartedActivity();
        PayOrderActivity page = (PayOrderActivity) AppHost.next(recharge);
        MineTests.await(page::isFinishing);
        // Hands the order page's result back to the recharge page; the toast and the coin value
        // come from how the recharge page handles it.
        shadowOf(recharge).receiveResult(orderPage, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        TextView coins = home.findViewById(R.id.tv_coin_value);
        // A cancelled recharge leaves the balance at 0.
        assertEquals("0", coins.getText().toString());

        // The same amount again finds the order the server has paid.
        PayCommands.markPaid(server, PayCommands.lastOrderId(server));
        // coin30 is still selected, so this buys the same amount whose order was just marked paid.
        recharge.findViewById(R.id.btn_buy).performClick();
        orderPage = shadowOf(recharge).peekNextStartedActivity();
        PayOrderActivity paid = (PayOrderActivity) AppHost.next(recharge);
        MineTests.await(paid::isFinishing);
        shadowOf(recharge).receiveResult(orderPage, shadowOf(paid).getResultCode(), shadowOf(paid).getResultIntent());
        // The credit arrives asynchronously, so the test waits for 30 before it reads the toast.
        MineTests.await(() -> "30".equals(coins.getText().toString()));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals("30", coins.getText().toString());
    }

    @Test
    public void cashierBankOrderIsQueriedAfterThePayPage() throws Exception {
        start("adult", "p1");
        // 99999 maps to channel 3, whose page is listed in pay_pages.
        PayOrderActivity page = pay(99999, 1200, "g2");
        // The presenter is set asynchronously; the test waits for it before reading the activity
        // it started.
        MineTests.await(() -> page.payPresenter != null);
        assertTrue(page.payPresenter instanceof BankPayPresenter);
        Intent payPage = shadowOf(page).getNextStartedActivity();
        // The page opens the seeded URL with the order id appended as orderid.
        assertEquals("https://bank.example/pay?orderid=" + PayCommands.lastOrderId(server), payPage.getDataString());
        // Back from the bank page unpaid: the queries time out.
        shadowOf(page).receiveResult(payPage, Activity.RESULT_CANCELED, null);
        MineTests.await(page::isFinishing);
        assertEquals(2, result(page));
        assertEquals("未完成支付", message(page));
    }

    @Test
    public void orderTheServerMarksPaidSucceeds() throws Exception {
        start("adult", "p1");
        // 37 maps to channel 7, which opens the same page as channel 3.
        PayOrderActivity page = pay(37, 800, "g3");
        MineTests.await(() -> page.payPresenter != null);
        Intent payPage = shadowOf(page).getNextStartedActivity();
        // The server marks the order paid before the page gets RESULT_OK back, so the page ends as
        // 1.
        PayCommands.markPaid(server, PayCommands.lastOrderId(server));
        shadowOf(page).receiveResult(payPage, Activity.RESULT_OK, null);
        MineTests.await(page::isFinishing);
        assertEquals(1, result(page));
        // Ordering the same goods again finds the order paid: no channel is opened.
        ends(37, 800, "g3", 1, "订单已支付");
    }

    @Test
    public void weixinPluginAnswersUnpaid() throws Exception {
        start("adult", "p1");
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = "com.example.wxpay";
        plugin.setLongVersionCode(3);
        // Installs a package named like plugpackage with version 3, equal to plugcode 3, so the
        // page launches the installed plugin instead of downloading it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(plugin);
        PayOrderActivity page = pay(33, 600, "g9");
        MineTests.await(() -> page.payPresenter != null);
        Intent launch = shadowOf(page).getNextStartedActivity();
        // The launched class is the plugin package followed by ".PayActivity", and its payinfo
        // extra carries the server's order id.
        assertEquals("com.example.wxpay.PayActivity", launch.getComponent().getClassName());
        assertTrue(launch.getStringExtra("payinfo").contains(PayCommands.lastOrderId(server)));
        // The plugin reports the user left its page unpaid.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("pay.weixin.plugin.payresult").putExtra("resultCode", -2));
        MineTests.await(page::isFinishing);
        // resultCode -2 ends as 3, the unpaid answer.
        assertEquals(3, result(page));
    }

    @Test
    public void weixinPluginThatCannotBeDownloadedFails() throws Exception {
        start("adult", "p1");
        // No plugin is installed here, so the page turns to plugurl, which points at port 1 on the
        // local host; the failed download ends as 2.
        ends(33, 600, "g10", 2, "下载支付插件失败");
    }

    @Test
    public void cloudGameContainerPayIsCheckedWithTheServer() throws Exception {
        start("adult", "p1");
        ResolveInfo container = new ResolveInfo();
        container.activityInfo = new ActivityInfo();
        container.activityInfo.packageName = "com.example.cloud";
        container.activityInfo.name = "com.example.cloud.PayActivity";
        // Registers an activity for CloudGamePayV1Support.ACTION_PAY, so the pay intent resolves
        // to a container.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(CloudGamePayV1Support.ACTION_PAY), container);
        // 99998 maps to channel 32.
        PayOrderActivity page = pay(99998, 600, "g11");
        // Waits on the started activity rather than on the presenter, because the relay intent
        // must be peeked before AppHost.next takes it.
        MineTests.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertTrue(page.payPresenter instanceof CloudGamePayPresenter);
        Intent relay = shadowOf(page).peekNextStartedActivity();
        Activity cloud = AppHost.next(page);
        Intent containerPage = shadowOf(cloud).getNextStartedActivity();
        assertEquals(CloudGamePayV1Support.ACTION_PAY, containerPage.getAction());
        // The container says paid, but the server has no payment: not paid.
        shadowOf(cloud).receiveResult(containerPage, Activity.RESULT_OK, new Intent().putExtra("code", 1));
        MineTests.await(cloud::isFinishing);
        // The cloud page's result is passed on to the order page through the relay intent peeked
        // above.
        shadowOf(page).receiveResult(relay, Activity.RESULT_OK, shadowOf(cloud).getResultIntent());
        // The container's code 1 does not count here: the server has no payment, so the order ends
        // as 2.
        assertEquals(2, result(page));
        assertEquals("未完成支付", message(page));
    }

    @Test
    public void antiAddictionRefusalsOpenOnlineControl() throws Exception {
        // noid has no idcard, so the order is refused before any channel opens.
        start("noid", "p2");
        // The finished order page's next activity is the control page, and 4 is the anti-addiction
        // result.
        Activity control = AppHost.next(ends(32, 600, "g4", 4, null));
        assertTrue(control instanceof OnlineControlActivity);
        // Here fcm type 3 goes with the missing real-name check; in the next test type 2 goes with
        // the minor's limit.
        assertEquals(3, ((FcmInfo) control.getIntent().getSerializableExtra("key_fcminfo")).getFcmType());
        assertTrue(AppHost.texts(control).contains("请先完成实名认证"));
    }

    @Test
    public void minorOverTheSingleLimitIsRefused() throws Exception {
        start("teen", "p3");
        // 6000 cents is 60 yuan, above the 50 yuan the refusal names.
        PayOrderActivity page = ends(32, 6000, "g5", 4, null);
        FcmInfo info = (FcmInfo) shadowOf(page).getNextStartedActivity().getSerializableExtra("key_fcminfo");
        assertEquals(2, info.getFcmType());
        assertTrue(info.getFcmTip().contains("50元"));
    }

    @Test
    public void unknownChannelAndLoggedOutFail() throws Exception {
        start("adult", "p1");
        // Type 38 maps to channel 999, which the page does not take, so the order fails as 2.
        ends(38, 600, "g6", 2, "支付失败(unknow paytype)");
        UserSession.logout();
        // After logout the same call fails as 2 with the login message, so each order checks the
        // session.
        ends(32, 600, "g7", 2, "请先登录");
    }

    @Test
    public void backTwiceWhileLoadingFails() throws Exception {
        start("adult", "p1");
        // On a low-RAM device with the start delay on, the loading shows for a second before the channel opens.
        PayStatis.delayEnabled = true;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setIsLowRamDevice(true);
        try {
            PayOrderActivity page = pay(32, 600, "g8");
            MineTests.await(() -> page.payPresenter != null);
            // The presenter is already set, but the delay holds its channel back, so the loading
            // dialog is still up.
            assertTrue(page.progressDialog.isShowing());
            KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            page.progressDialog.dispatchKeyEvent(back);
            // A single back press leaves the page open; only the second one ends the order.
            assertFalse(page.isFinishing());
            page.progressDialog.dispatchKeyEvent(back);
            assertEquals(2, result(page));
            assertTrue(message(page).startsWith("支付已取消"));
            // The channel that was waiting to open stays shut.
            AppHost.run(3000);
            // Once the delay has passed, the result is still 2, so the held channel did not change
            // it.
            assertEquals(2, result(page));
        } finally {
            PayStatis.delayEnabled = false;
        }
    }

    /** Back twice while the order is on its way: the order that arrives after opens no channel. */
    @Test
    public void backTwiceWhileOrderingStartsNoPayment() throws Exception {
        start("adult", "p1");
        // The presenters' worker is held, so the order is sent only after the page has closed.
        CountDownLatch hold = new CountDownLatch(1);
        new BaseReceiver<Object>() {
            @Override
            public void handleBackgroundMessage(Message msg) {
                try {
                    hold.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag, which await cleared when it threw.
                    Thread.currentThread().interrupt();
                }
            }
        }.sendEmptyBackgroundMessage(0);
        PayOrderActivity page = pay(32, 600, "g12");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        page.progressDialog.dispatchKeyEvent(back);
        page.progressDialog.dispatchKeyEvent(back);
        // The page has already finished as 2 while the order request is still held.
        assertEquals(2, result(page));
        hold.countDown();
        // After the release the order still reaches the server; this wait confirms the request was
        // sent.
        MineTests.await(() -> PayCommands.lastOrderId(server) != null);
        AppHost.run(1000);
        // With no presenter set, no channel was opened for the order that arrived late.
        assertNull(page.payPresenter);
        assertEquals(2, result(page));
    }
}
