/*
 * Exercises the redeem-code page. A code with a reward list shows those rewards in a dialog, and a
 * code without one shows a success toast. A reused code and an empty entry each get their own
 * message toast. The test enters every code through submit, which fills the field and presses the
 * button.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J30: a valid code shows its rewards or "兑换成功" and is used up; again, or empty, the message says why. */
public class J30RedeemCodeTest extends ServerTestBase {
    /**
     * STAR2024 carries one reward, so its dialog line is the name and code joined by "：". THANKS
     * has no list and takes the toast path.
     */
    static final String SEED = "\"exchange_codes\": [{\"code\": \"STAR2024\", \"list\": [{\"name\": \"星海礼包\", \"code\": \"XH-001\"}]},"
            + " {\"code\": \"THANKS\"}],"
            + "\"welfare_center\": {\"mainitems\": [{\"title\": \"兑换码\", \"jumpinfo\": {\"type\": 74}}]}, " + WelfareKit.USERS;

    @Test
    public void codeIsRedeemedOnceAndEmptyIsRefused() throws Exception {
        server = AppHost.startServer(AppHost.seed(SEED));
        MainActivity home = DiscoverTests.startHome();
        WelfareKit.login();
        DiscoverTests.tab(home, 2);
        ExchangeCodeActivity page = (ExchangeCodeActivity) J28GiftPacksTest.open(home, "兑换码");

        submit(page, "STAR2024");
        // Waits for a showing dialog that has the message view, so an unrelated dialog cannot
        // satisfy the wait.
        MineTests.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        Dialog rewards = ShadowDialog.getLatestDialog();
        assertEquals("星海礼包：XH-001", ((TextView) rewards.findViewById(R.id.tv_dialog_message)).getText().toString());
        rewards.dismiss();

        submit(page, "THANKS");
        MineTests.await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        // The same code a second time must be refused as already used.
        submit(page, "STAR2024");
        MineTests.await(() -> "该兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该兑换码已被使用", ShadowToast.getTextOfLatestToast());

        submit(page, "");
        MineTests.await(() -> "请输入兑换码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        // Empty input is refused too, and the field's hint still names the code.
        assertTrue(page.binding.etCode.getHint().toString().contains("兑换码"));
    }

    private static void submit(ExchangeCodeActivity page, String code) {
        page.binding.etCode.setText(code);
        page.findViewById(R.id.btn_submit).performClick();
    }
}
