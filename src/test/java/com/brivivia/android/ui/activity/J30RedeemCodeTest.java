package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.android.AppHost;
import com.brivivia.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;
import server.StubServer;

/** J30: a valid code shows its rewards or "兑换成功" and is used up; again, or empty, the message says why. */
@RunWith(RobolectricTestRunner.class)
public class J30RedeemCodeTest {
    static final String SEED = "\"exchange_codes\": [{\"code\": \"STAR2024\", \"list\": [{\"name\": \"星海礼包\", \"code\": \"XH-001\"}]},"
            + " {\"code\": \"THANKS\"}],"
            + "\"welfare_center\": {\"mainitems\": [{\"title\": \"兑换码\", \"jumpinfo\": {\"type\": 74}}]}, " + WelfareKit.USERS;
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
        UserSession.logout();
    }

    @Test
    public void codeIsRedeemedOnceAndEmptyIsRefused() throws Exception {
        server = AppHost.startServer(AppHost.seed(SEED));
        MainActivity home = WelfareKit.startHome();
        WelfareKit.login(server);
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        AppHost.run(1500);
        ExchangeCodeActivity page = (ExchangeCodeActivity) J28GiftPacksTest.open(home, "兑换码");

        submit(page, "STAR2024");
        WelfareKit.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        Dialog rewards = ShadowDialog.getLatestDialog();
        assertEquals("星海礼包：XH-001", ((TextView) rewards.findViewById(R.id.tv_dialog_message)).getText().toString());
        rewards.dismiss();

        submit(page, "THANKS");
        WelfareKit.await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        submit(page, "STAR2024");
        WelfareKit.await(() -> "该兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该兑换码已被使用", ShadowToast.getTextOfLatestToast());

        submit(page, "");
        WelfareKit.await(() -> "请输入兑换码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        assertTrue(page.binding.etCode.getHint().toString().contains("兑换码"));
    }

    private static void submit(ExchangeCodeActivity page, String code) {
        page.binding.etCode.setText(code);
        page.findViewById(R.id.btn_submit).performClick();
    }
}
