/*
 * Seeds gifts in two zones and a welfare_center with one banner and one main item, opens the home
 * page on its third tab and checks the sections drawn from that seed. It follows the two "more"
 * links to the full 648 and member gift lists. It then claims the member gift after logging in,
 * reads the refusal dialog, and finally opens the first main item's detail with its sub-item.
 */
package com.brivivia.android.ui2.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.WelfareKit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import dialog.CommonDialog;

/**
 * J27: the welfare tab shows the seeded banner, entrances and gift sections; "more" opens the full lists; a member
 * gift claimed by a user who is no member offers to open a membership.
 */
public class J27WelfareCentreTest extends ServerTestBase {
    /**
     * Gift 601 sits in zone 648 and gift 701 in zone vip with gifttype 13, so each gift section
     * gets one entry; welfare_648 carries the rule for the 648 list.
     */
    static final String GIFTS = "\"gifts\": ["
            + "{\"giftid\": \"601\", \"giftname\": \"648充值礼包\", \"appid\": \"101\", \"content\": \"钻石x648\", \"remain\": 5, \"zone\": \"648\"},"
            + "{\"giftid\": \"701\", \"giftname\": \"会员周礼包\", \"appid\": \"102\", \"content\": \"元宝x500\", \"remain\": 3, \"zone\": \"vip\", \"gifttype\": 13}],"
            + "\"welfare_648\": {\"rule\": \"每个账号限领一次\"}";

    @Test
    public void welfareTabShowsSectionsAndMoreOpensTheLists() throws Exception {
        server = AppHost.startServer(AppHost.seed(GIFTS + ", " + WelfareKit.USERS + ", \"welfare_center\": {"
                + "\"bannerlist\": [{\"name\": \"福利周开启\"}],"
                + "\"mainitems\": [{\"title\": \"每日签到\", \"desc\": \"签到领积分\","
                + "  \"subitems\": [{\"title\": \"连续签到\", \"desc\": \"7天送礼\"}]}]}"));
        MainActivity home = DiscoverTests.startHome();
        // Tabs are counted from zero, so index 2 is the third tab.
        DiscoverTests.tab(home, 2);

        List<String> texts = AppHost.texts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("福利周开启", "每日签到", "648礼包", "648充值礼包",
                "会员礼包", "会员周礼包", "查看完整礼包列表")));

        home.findViewById(R.id.tv_more).performClick();
        Activity gift648 = AppHost.next(home);
        // Lets the list load before its rows are read; the same wait follows the member list
        // below.
        AppHost.run(1500);
        assertEquals(Gift648AllListActivity.class, gift648.getClass());
        // The third text joins gift 601's content with its remain of 5, with two spaces between
        // them.
        assertTrue(AppHost.texts(gift648).containsAll(List.of("星海远征", "648充值礼包", "钻石x648  剩余5")));

        home.findViewById(R.id.tv_view_all).performClick();
        Activity giftVip = AppHost.next(home);
        AppHost.run(1500);
        assertTrue(AppHost.texts(giftVip).containsAll(List.of("剑影江湖", "会员周礼包")));
        // The login comes only after the member list has loaded, so the claim below is sent as
        // that user.
        WelfareKit.login();
        WelfareKit.viewWithText(giftVip.getWindow().getDecorView(), "领取").performClick();
        // The dialog appears asynchronously, so the test polls until the latest dialog is a
        // CommonDialog before casting it.
        MineTests.await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        CommonDialog refused = (CommonDialog) ShadowDialog.getLatestDialog();
        // Title, message and confirm text are compared as one list, so a failure shows all three.
        assertEquals(List.of("领取失败", "开通会员后可领取该礼包", "立即开通"), List.of(refused.titleView.getText().toString(),
                refused.messageView.getText().toString(), refused.confirmView.getText().toString()));

        ((ViewGroup) home.findViewById(R.id.main_items_view)).getChildAt(0).performClick();
        // The first child of main_items_view is the only seeded main item; its detail lists the
        // sub-item's title and desc.
        Activity detail = AppHost.next(home);
        assertTrue(AppHost.texts(detail).containsAll(List.of("每日签到", "连续签到", "7天送礼")));
    }
}
