/*
 * Follows a rebate through the apply, history and detail screens on a seeded server. The list
 * opens the apply form for a game row, and submitting closes it with a review notice. History then
 * shows the new pending record next to the seeded rejected one. The rejected record's detail
 * offers a reapply, which adds a second record for the same game. apply fills server and role and
 * waits for the form to finish, so later steps never see it open.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J31: a rebate applied for with role details shows in the history and its detail; a rejected one is applied again. */
public class J31RebatesTest extends ServerTestBase {
    /**
     * Two rebates for user 10001 and one rejected record for order O1002 with its reason text. The
     * header line is expected on the list screen.
     */
    static final String SEED = "\"rebates\": ["
            + "{\"id\": \"RB1\", \"appid\": \"101\", \"name\": \"星海远征\", \"time\": \"2024-05-01 10:00\", \"money\": \"100\","
            + " \"rate\": \"10%\", \"type\": \"充值返利\", \"orderno\": \"O1001\", \"userid\": \"10001\"},"
            + "{\"id\": \"RB2\", \"appid\": \"102\", \"name\": \"剑影江湖\", \"time\": \"2024-04-01 09:00\", \"money\": \"50\","
            + " \"rate\": \"5%\", \"type\": \"充值返利\", \"orderno\": \"O1002\", \"userid\": \"10001\"}],"
            + "\"rebate_records\": [{\"id\": \"R0\", \"userid\": \"10001\", \"appname\": \"剑影江湖\", \"orderno\": \"O1002\", \"money\": \"50\","
            + " \"status\": 2, \"statetext\": \"未通过\", \"actiontext\": \"角色名不存在，请核对后重新提交\", \"servername\": \"一区\", \"rolename\": \"无名\"}],"
            + "\"rebate_headers\": [\"充值24小时后可申请返利\"],"
            + "\"welfare_center\": {\"mainitems\": [{\"title\": \"申请返利\", \"jumpinfo\": {\"type\": 75}}]}, " + WelfareKit.USERS;

    @Test
    public void appliedRebateShowsInHistoryAndRejectedOneIsAppliedAgain() throws Exception {
        server = AppHost.startServer(AppHost.seed(SEED));
        MainActivity home = DiscoverTests.startHome();
        WelfareKit.login();
        DiscoverTests.tab(home, 2);
        AppRebateListActivity rebates = (AppRebateListActivity) J28GiftPacksTest.open(home, "申请返利");
        AppHost.run(1500);
        assertTrue(AppHost.texts(rebates).containsAll(List.of("充值24小时后可申请返利", "星海远征", "剑影江湖")));

        // The game name sits two levels below the row that holds the apply button.
        View row = (View) WelfareKit.viewWithText(rebates.getWindow().getDecorView(), "星海远征").getParent().getParent();
        row.findViewById(R.id.btn_receive).performClick();
        // peekNextStartedActivity leaves the intent queued, so AppHost.next can still take it
        // after the wait.
        MineTests.await(() -> org.robolectric.Shadows.shadowOf(rebates).peekNextStartedActivity() != null);
        AppApplyRebateActivity apply = (AppApplyRebateActivity) AppHost.next(rebates);
        apply(apply, "二区", "星河");
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());

        rebates.findViewById(R.id.tv_more).performClick();
        AppRebateHistoryActivity history = (AppRebateHistoryActivity) AppHost.next(rebates);
        AppHost.run(1500);
        List<String> texts = AppHost.texts(history);
        assertTrue(texts.toString(), texts.containsAll(List.of("星海远征", "审核中", "剑影江湖", "未通过")));

        ((View) WelfareKit.viewWithText(history.getWindow().getDecorView(), "星海远征").getParent().getParent()).performClick();
        AppRebateApplyDetailActivity detail = (AppRebateApplyDetailActivity) AppHost.next(history);
        // The 10.00元 follows from the seeded money 100 at rate 10%. A record under review keeps
        // the apply button invisible.
        assertTrue(AppHost.texts(detail).containsAll(List.of("星海远征", "审核中", "10.00元", "O1001")));
        assertEquals(View.INVISIBLE, detail.applyButton.getVisibility());

        ((View) WelfareKit.viewWithText(history.getWindow().getDecorView(), "剑影江湖").getParent().getParent()).performClick();
        detail = (AppRebateApplyDetailActivity) AppHost.next(history);
        // The rejected record shows its reason, and its apply button opens the form again.
        assertTrue(AppHost.texts(detail).contains("角色名不存在，请核对后重新提交"));
        detail.applyButton.performClick();
        // The pattern match yields the form only when the next screen is the apply activity.
        apply(AppHost.next(detail) instanceof AppApplyRebateActivity a ? a : null, "一区", "侠客行");
        history.presenter.refresh();
        AppHost.run(1500);
        // After refresh, the history lists 剑影江湖 twice: once for the seeded rejection and once for
        // the new pending application.
        assertEquals(2, java.util.Collections.frequency(AppHost.texts(history), "剑影江湖"));
        assertTrue(AppHost.texts(history).contains("审核中"));
    }

    private static void apply(AppApplyRebateActivity apply, String server, String role) {
        ((EditText) apply.findViewById(R.id.et_server)).setText(server);
        ((EditText) apply.findViewById(R.id.et_role)).setText(role);
        apply.findViewById(R.id.btn_submit).performClick();
        // Returns only once the form is finishing, which the submit click is expected to cause.
        MineTests.await(apply::isFinishing);
    }
}
