/*
 * Walks a sub-account transfer from one game to another, end to end against a seeded server. The
 * test opens the transfer page from the mine tab and picks the target game from its first
 * fragment. From the game's detail page it opens the submit form, then tries submitting after each
 * field is filled, checking that each missing field is reported in screen order. Pickers opened
 * for a result hand their choice back to the form through Robolectric's receiveResult. The history
 * tab and a record page then show the new entry. A second test calls the form's presenter directly
 * to check the server's refusals.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.fragment.TransferGameFragment;
import com.brivivia.android.ui.fragment.TransferHistoryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import lifecycle.ActivityStack;

/** J43: a transfer from a sub-account to another game, with its scheme and fields, shows in the history. */
public class J43TransferGameTest extends ServerTestBase {
    /**
     * One user owning sub-account a7 in app 101, and one transfer target, app 102, with a
     * description, a page tip and a single scheme s1. The transfer module opens through jump type
     * 90.
     */
    static final String SEED = AppHost.seed("\"users\": [{\"userid\": \"701\", \"username\": \"mover\", \"password\": \"pw\"}],"
            + " \"sub_accounts\": [{\"altid\": \"a7\", \"altname\": \"老号\", \"appid\": \"101\", \"userid\": \"701\"}],"
            + " \"transfer_games\": [{\"$app\": \"102\", \"transferdesc\": \"老游戏的进度可折算到本游戏\"}],"
            + " \"transfer_tip\": \"转游审核需1-3个工作日\","
            + " \"transfer_schemes\": [{\"schemeid\": \"s1\", \"schemename\": \"等级折算\", \"desc\": \"按等级折算\", \"appid\": \"102\"}],"
            + " \"mine_config\": {\"new_module_2\": [{\"name\": \"转游\", \"jumpinfo\": {\"type\": 90}}]}");

    private static void fill(SubmitTransferGameActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Asserts the toast from one submit tap, then lets the main loop run so the following tap is
     * not swallowed by the click guard.
     */
    private static void submitExpecting(SubmitTransferGameActivity form, String message) {
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // The click guard lets the next tap through once the main loop has run.
        AppHost.run(100);
    }

    @Test
    public void pickFillAndSubmitThenHistoryShowsIt() throws Exception {
        server = AppHost.startServer(SEED);
        MainActivity home = MineTests.openMine();
        MineTests.login("mover", "pw");
        MineTests.row(home.findViewById(R.id.rv_user_module), "转游").performClick();
        TransferGameActivity transfer = (TransferGameActivity) AppHost.next(home);
        AppHost.run(1500);
        assertEquals("转游审核需1-3个工作日", transfer.tvTransferTip.getText().toString());
        RecyclerView games = ((TransferGameFragment) transfer.getSupportFragmentManager().getFragments().get(0)).recyclerView;
        MineTests.row(games, "剑影江湖").performClick();
        TransferGameDetailActivity detail = (TransferGameDetailActivity) AppHost.next(transfer);
        AppHost.run(1500);
        assertTrue(AppHost.texts(detail).contains("老游戏的进度可折算到本游戏"));
        detail.findViewById(R.id.btn_apply).performClick();
        SubmitTransferGameActivity form = (SubmitTransferGameActivity) AppHost.next(detail);

        // Each missing field is named, in screen order.
        submitExpecting(form, "请选择转出游戏");
        // The exit-game picker leads straight on to the sub-account picker. Choosing the
        // sub-account sets both the source game and the sub-account on the form.
        form.findViewById(R.id.layout_exit_game).performClick();
        SearchTransferAppActivity pickGame = (SearchTransferAppActivity) AppHost.next(ActivityStack.getInstance().getTopActivity());
        AppHost.run(1500);
        MineTests.row(pickGame.recyclerView, "星海远征").performClick();
        SelectTransferAccountActivity pickAlt = (SelectTransferAccountActivity) AppHost.next(pickGame);
        AppHost.run(1500);
        MineTests.row(pickAlt.recyclerView, "老号").performClick();
        AppHost.run(500);
        submitExpecting(form, "请输入转出区服");
        fill(form, R.id.et_exit_server, "一区");
        submitExpecting(form, "请输入转出角色名");
        fill(form, R.id.et_exit_role_name, "老角色");
        submitExpecting(form, "请选择转游方案");
        form.findViewById(R.id.layout_scheme).performClick();
        // The started intent is only peeked here, so it stays queued for AppHost.next. It is also
        // kept, because receiveResult needs it to match the result to the form's request.
        Intent schemeIntent = shadowOf(form).peekNextStartedActivityForResult().intent;
        TransferSchemeListActivity schemes = (TransferSchemeListActivity) AppHost.next(form);
        AppHost.run(1500);
        MineTests.row(schemes.recyclerView, "等级折算").performClick();
        // Delivers the scheme list's result intent to the form, which then shows the chosen
        // scheme's name.
        shadowOf(form).receiveResult(schemeIntent, Activity.RESULT_OK, shadowOf(schemes).getResultIntent());
        assertEquals("等级折算", form.binding.tvScheme.getText().toString());
        submitExpecting(form, "请输入转入账号");
        fill(form, R.id.et_enter_account, "newname");
        submitExpecting(form, "请输入转入区服");
        fill(form, R.id.et_enter_server, "二区");
        submitExpecting(form, "请输入转入角色名");
        fill(form, R.id.et_enter_role_name, "新角色");
        form.findViewById(R.id.btn_submit).performClick();
        AppHost.run(1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        // History is the second pager page and fragment. Its presenter is refreshed explicitly so
        // the list is reloaded after the submit.
        transfer.viewPager.setCurrentItem(1);
        TransferHistoryFragment history = (TransferHistoryFragment) transfer.getSupportFragmentManager().getFragments().get(1);
        history.presenter.refresh();
        AppHost.run(1500);
        List<String> texts = MineTests.texts(history.recyclerView);
        // The row pairs source and target game names with an arrow and shows the review status.
        assertTrue(texts.toString(), texts.containsAll(List.of("星海远征 → 剑影江湖", "审核中")));
        MineTests.row(history.recyclerView, "审核中").performClick();
        TransferRecordActivity record = (TransferRecordActivity) AppHost.next(transfer);
        AppHost.run(1500);
        // Entry 1 of the record page's texts names the sub-account that was transferred out.
        assertTrue(AppHost.texts(record).toString(), AppHost.texts(record).get(1).contains("转出小号：老号"));
    }

    /** The server takes only the user's own sub-account and a scheme of the game transferred into. */
    @Test
    public void foreignSubAccountOrSchemeIsRefused() throws Exception {
        server = AppHost.startServer(SEED);
        MineTests.openMine();
        MineTests.login("mover", "pw");
        // Builds the form directly with target app 102, skipping the pickers, so parameters the
        // screens would never offer can be sent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitTransferGameActivity.class)
                .putExtra("KEY_APP_ID", "102");
        SubmitTransferGameActivity form = Robolectric.buildActivity(SubmitTransferGameActivity.class, intent).setup().get();
        HashMap<String, String> params = new HashMap<>();
        params.put("out_app_id", "101");
        params.put("out_alt_id", "someone-else");
        params.put("out_server_name", "一区");
        params.put("out_role_name", "老角色");
        params.put("app_id", "102");
        params.put("account", "newname");
        params.put("server_name", "二区");
        params.put("role_name", "新角色");
        params.put("plan_id", "s1");
        // The first attempt names a sub-account id the user does not own.
        form.presenter.submitTransfer(params);
        AppHost.run(1500);
        assertEquals("转出小号不存在", ShadowToast.getTextOfLatestToast());

        // The map is reused, changing only two keys: with the real sub-account, target app 101 no
        // longer matches scheme s1, which belongs to app 102.
        params.put("out_alt_id", "a7");
        params.put("app_id", "101");
        form.presenter.submitTransfer(params);
        AppHost.run(1500);
        assertEquals("转游方案不可用", ShadowToast.getTextOfLatestToast());
    }
}
