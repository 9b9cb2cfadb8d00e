/*
 * Covers the saving-card and VIP pages on a seeded server, for a user whose card runs until
 * 2999-12-31. The card page shows the active state and the renewal offer, and it grants its coupon
 * once a day. Its records list the claim before the card purchase, and the granted coupon then
 * appears under the saving-card filter of my coupons. The VIP page is reached as a welfare
 * entrance; it lists options and privileges and sends its service button to the SDK's service
 * centre.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.sdk.ui.activity.VipActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import app.main.AppRouter;

/**
 * J32: the saving-card page shows the card and claiming grants its coupon; its records list the claims and the card;
 * the VIP page shows options and privileges.
 */
public class J32VipAndSavingCardTest extends ServerTestBase {
    /**
     * Coupon 950 is the card's daily coupon, and user 10001 holds a card until 2999-12-31. The VIP
     * data has one option and two privileges for the VIP page checks.
     */
    static final String SEED = "\"config\": {\"popupMode\": 0, \"serviceInfo\": {\"hotline\": \"400-800-1234\"}},"
            + "\"coupons\": [{\"couponid\": \"950\", \"name\": \"省钱卡日券\", \"amount\": \"6\", \"condition\": \"满30可用\", \"appid\": \"101\"}],"
            + "\"save_money_card\": {\"tips\": \"每天领6元代金券\", \"rule\": \"每日限领一张\", \"couponid\": \"950\", \"appids\": [\"101\"],"
            + " \"cardlist\": [{\"id\": \"C30\", \"name\": \"月卡\", \"price\": \"30\", \"desc\": \"30天\"}]},"
            + "\"save_money_card_users\": [{\"userid\": \"10001\", \"expire\": \"2999-12-31\"}],"
            + "\"vip_info\": {\"name\": \"黄金会员\", \"title\": \"会员特权\", \"subtitle\": \"尊享福利\", \"privilegetip\": \"会员可享以下特权\","
            + " \"options\": [{\"id\": \"V1\", \"name\": \"月度会员\", \"price\": \"18\", \"giftdesc\": \"送1000积分\"}],"
            + " \"privileges\": [{\"name\": \"专属客服\", \"desc\": \"一对一服务\"}, {\"name\": \"每日礼包\", \"desc\": \"每天领取\"}]},"
            + "\"welfare_center\": {\"vipcard\": {\"title\": \"超级省钱卡\", \"desc\": \"每天领券\", \"status\": 2},"
            + " \"mainitems\": [{\"title\": \"会员中心\", \"jumpinfo\": {\"type\": 76}}]}, " + WelfareKit.USERS;

    @Test
    public void savingCardShowsTheCardAndClaimGrantsItsCoupon() throws Exception {
        server = AppHost.startServer(AppHost.seed(SEED));
        MainActivity home = DiscoverTests.startHome();
        WelfareKit.login();
        DiscoverTests.tab(home, 2);
        home.findViewById(R.id.btn_vip_card).performClick();
        SaveMoneyCardActivity card = (SaveMoneyCardActivity) AppHost.next(home);
        AppHost.run(1500);
        // The price line joins card name and price as "月卡 ¥30", and an active card offers renewal
        // (续费).
        assertTrue(AppHost.texts(card).toString(), AppHost.texts(card).containsAll(List.of("省钱卡生效中，今日代金券可领取",
                "有效期至2999-12-31", "每天领6元代金券", "月卡 ¥30", "续费")));

        card.findViewById(R.id.btn_get).performClick();
        MineTests.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // A second claim on the same day is refused with the already-claimed message.
        card.findViewById(R.id.btn_get).performClick();
        MineTests.await(() -> "今日代金券已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("今日代金券已领取", ShadowToast.getTextOfLatestToast());

        card.findViewById(R.id.iv_title_apply_record).performClick();
        SaveMoneyCardRecordActivity records = (SaveMoneyCardRecordActivity) AppHost.next(card);
        AppHost.run(1500);
        // The first four record texts are the claim with the coupon name and today's ISO date,
        // then the card purchase with its expiry.
        assertEquals(List.of("领取代金券 省钱卡日券", LocalDate.now().toString(), "开通省钱卡", "有效期至2999-12-31"),
                MineTests.listTexts(records.recyclerView).subList(0, 4));

        // Sales of the card have stopped: buying shows the notice.
        card.findViewById(R.id.btn_buy).performClick();
        assertTrue(MineTests.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("尊敬的用户"));

        // Opens my coupons through the router with the saving-card filter; the test takes the
        // started screen from the card activity.
        AppRouter.openMyCoupons("省钱卡");
        AppCouponActivity coupons = (AppCouponActivity) AppHost.next(card);
        AppHost.run(1500);
        // Only the coupon granted by the card is listed on the page shown.
        assertEquals(List.of("省钱卡日券"), J29CouponsTest.couponNames(coupons));

        VipActivity vip = (VipActivity) J28GiftPacksTest.open(home, "会员中心");
        AppHost.run(1500);
        assertTrue(AppHost.texts(vip).toString(), AppHost.texts(vip).containsAll(List.of("黄金会员", "会员特权",
                "月度会员 ¥18", "送1000积分", "会员可享以下特权", "专属客服", "每日礼包")));
        // With a single seeded option, that option is the one selected when the page opens.
        assertEquals("月度会员", vip.optionsAdapter.getSelectedItem().getName());
        // The configured customer service (human service off): the SDK's service centre.
        vip.serviceButton.performClick();
        assertEquals("com.brivivia.sdk.ui.activity.SdkServiceCenterActivity", shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }
}
