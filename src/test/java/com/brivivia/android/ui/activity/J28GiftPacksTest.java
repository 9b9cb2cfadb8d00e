/*
 * Drives the gift-pack flow against a seeded server. The welfare tab opens the gift list. A
 * logged-out claim is sent to login, and a logged-in claim shows a code dialog and updates the
 * row. A repeat claim shows the server's refusal, and my gifts then lists the claimed code. The
 * other welfare tests reuse open to reach an entrance by its title.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J28: claiming a gift shows the server's code, lowers its stock and adds it to my gifts; once only; login first. */
public class J28GiftPacksTest extends ServerTestBase {
    /**
     * One gift with stock 2 and two codes, so the first claim should hand out STAR-0001 and leave
     * 1. Jump types 70 and 71 back the two entrances the test opens by title.
     */
    static final String SEED = "\"gifts\": [{\"giftid\": \"501\", \"giftname\": \"星海新手礼包\", \"appid\": \"101\","
            + " \"content\": \"金币x1000\", \"remain\": 2, \"codes\": [\"STAR-0001\", \"STAR-0002\"]}],"
            + "\"welfare_center\": {\"mainitems\": [{\"title\": \"游戏礼包\", \"jumpinfo\": {\"type\": 70}},"
            + " {\"title\": \"我的礼包\", \"jumpinfo\": {\"type\": 71}}]}, " + WelfareKit.USERS;

    @Test
    public void claimShowsCodeLowersStockAndJoinsMyGifts() throws Exception {
        server = AppHost.startServer(AppHost.seed(SEED));
        MainActivity home = DiscoverTests.startHome();
        DiscoverTests.tab(home, 2);
        AppAllGiftListActivity gifts = (AppAllGiftListActivity) open(home, "游戏礼包");
        assertTrue(AppHost.texts(gifts).contains("金币x1000  剩余2"));

        // Logged out: the claim asks to log in.
        WelfareKit.viewWithText(gifts.getWindow().getDecorView(), "领取").performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the claim must start the phone login screen, matched by the end of
        // its class name.
        assertTrue(shadowOf(gifts).getNextStartedActivity().getComponent().getClassName().endsWith("LoginByPhoneActivity"));

        WelfareKit.login();
        WelfareKit.viewWithText(gifts.getWindow().getDecorView(), "领取").performClick();
        MineTests.await(() -> ShadowDialog.getLatestDialog() != null);
        TextView code = ShadowDialog.getLatestDialog().findViewById(R.id.tv_gift_code);
        assertEquals("STAR-0001", code.getText().toString());
        // After the claim, the same row shows the handed-out code, and the stock drops from 2 to
        // 1.
        assertTrue(AppHost.texts(gifts).contains("礼包码：STAR-0001  剩余1"));

        // A second claim of the same gift: the server refuses and its message is shown.
        gifts.presenter.receiveGift("501");
        MineTests.await(() -> "您已领取过该礼包".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您已领取过该礼包", ShadowToast.getTextOfLatestToast());

        Activity mine = open(home, "我的礼包");
        assertTrue(AppHost.texts(mine).containsAll(List.of("我的礼包", "星海远征", "星海新手礼包", "礼包码：STAR-0001  剩余1")));
    }

    /** Taps the welfare entrance with this title and follows the screen it opens. */
    static Activity open(MainActivity home, String entrance) throws Exception {
        // The click goes to the title's parent row, not to the text view found by its text.
        View row = (View) WelfareKit.viewWithText(home.findViewById(R.id.main_items_view), entrance).getParent();
        row.performClick();
        // The started screen is taken before AppHost.run(1500), and callers read its texts only
        // after both.
        Activity next = AppHost.next(home);
        AppHost.run(1500);
        return next;
    }
}
